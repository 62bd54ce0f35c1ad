package app.melsato.payment;

import android.content.Intent;

public interface TransactionHistoryPresenter {
    void handleIntent(Intent intent);
    void refresh();

    /**
     * Returns the object the layout binds to, typed as PpobPaymentPresenter.
     */
    PpobPaymentPresenter getViewModel();
}
