package app.melsato.payment;

import android.content.Intent;

public interface TransactionHistoryPresenter {
    void handleIntent(Intent intent);
    void refresh();

    /**
     * Returns the object the layout binds to, typed as PpobPaymentPresenter.
     */
    PpobPaymentPresenter getViewModel();

    /**
     * The payment channels the screen's buttons pick: balance, Alfamart, a manual bank transfer
     * or a Midtrans virtual account.
     */
    void proceedToPpobPayment();

    void payAlfamart();

    void payBcaTransfer();

    void payBniTransfer();

    void payBriTransfer();

    void payMidtransOther();

    void payMidtransBca();

    void payMidtransBni();

    void payMidtransMandiri();

    void payMidtransPermata();
}
