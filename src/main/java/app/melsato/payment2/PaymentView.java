/*
 * Declares what a payment presenter may ask of its screen: a titled message, loading, the logo, a
 * payment detail built from operator, product, price, user and inquiry data, a transaction history
 * entry, and back handling.
 */
package app.melsato.payment2;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionHistory;

public interface PaymentView {
    void showMessage(String title, String message);

    void onBackPressed();

    void showLoading();

    void setLogo(int imageRes);

    void showPaymentDetail(String operatorName, String productName, String productPrice, String category, String qty, String phoneNumber, PpobList.Data.Datappob datappob, Login.User user,
            Inquiry.Data inquiryData);

    void showHistoryDetail(PpobTransactionHistory.Data.History historyData);

}
