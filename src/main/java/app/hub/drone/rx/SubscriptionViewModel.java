package app.hub.drone.rx;

import androidx.lifecycle.ViewModel;

public final class SubscriptionViewModel extends ViewModel {
    public d.c.t.a subscription;

    /**
     * Releases subscription when the ViewModel is cleared. If the field was never assigned, this
     * throws.
     */
    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.subscription.dispose();
    }
}
