/*
 * Callbacks a transaction history screen implements, so its presenter can show an error, a top-up
 * or Ppob history entry, a purchase summary built from product, user and inquiry data, a payment
 * result or a logo, or leave through back.
 */
package app.melsato.payment;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.TopUpHistory;

public interface TransactionHistoryView {
    void showError();

    void showTopUpHistory(TopUpHistory.Data.History item);
    void showPpobHistory(PpobTransactionHistory.Data.History item);
    void showPpobPurchase(String title, String productName, String productPrice, String productMarkup, String price, String noHp, PpobList.Data.Datappob ppobItem, Login.User user, Inquiry.Data inquiryData);
    void showPaymentResult(String title, String status, String type);

    void setLogo(int drawableRes);

    void onBackPressed();
}
