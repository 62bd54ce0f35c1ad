/*
 * Holds a CompositeDisposable and disposes it when the ViewModel is cleared, ending every
 * subscription added to it.
 */
package app.hub.drone.rx;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public final class SubscriptionViewModel extends ViewModel {
    public CompositeDisposable subscription;

    @Override
    public void onCleared() {
        super.onCleared();
        this.subscription.dispose();
    }
}
