package app.payment.view;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.response.Data;

import java.util.List;

/**
 * Screen contract for a payment flow that loads providers and number history, shows or hides a
 * progress dialog, and reports an inquiry's success or failure, the failure also as plain text.
 */
public interface TransactionView {
    void onTransactionSuccess(Inquiry inquiry);

    void onTransactionFailed(Inquiry inquiry);

    void onTransactionFailed(String message);

    void showMessage(String message);

    void showProviders(List<PpobList.Data.Datappob> providers);

    void showHistory(List<Data.History> histoes, String history);

    void showProgressDialog();

    void hideProgressDialog();
}
