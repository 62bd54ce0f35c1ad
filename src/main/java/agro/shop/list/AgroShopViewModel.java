/*
 * Lifecycle view model exposing a container for Rx subscriptions; the repository passed to the
 * constructor is not kept.
 */
package agro.shop.list;

import androidx.lifecycle.ViewModel;

import app.data.hub.TransactionRepository;
import io.reactivex.disposables.CompositeDisposable;

public class AgroShopViewModel extends ViewModel {

    public CompositeDisposable subscription;

    public AgroShopViewModel(TransactionRepository repository) {
        super();
    }

    public final CompositeDisposable getSubscription() {
        return subscription;
    }
}
