package agro.shop.list;

import androidx.lifecycle.ViewModel;

import app.data.hub.TransactionRepository;

/**
 * Lifecycle-scoped view model for the agro shop list.
 */
public class AgroShopViewModel extends ViewModel {

    public d.c.t.a subscription;

    public AgroShopViewModel(TransactionRepository repository) {
        super();
    }

    public final d.c.t.a getSubscription() {
        return subscription;
    }
}
