/*
 * Host callbacks that PaymentInfoPresenter uses to go back or to open the Alfamart or
 * virtual-account view for a History.
 */
package app.melsato.payment.info;

import com.dallarel.android.model.PpobTransactionHistory;

public interface PaymentInfoCallback {

    void onBackPressed();

    void showAlfamart(String method, PpobTransactionHistory.Data.History history);

    void showVirtualAccount(String method, PpobTransactionHistory.Data.History history);

    void setFlag(boolean flag);

}
