/*
 * Callback for transaction outcomes: a successful or rejected inquiry, a failure given only as
 * text, status and message resource ids, hiding progress and showing number history.
 */
package app.payment.callback;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.response.Data;

import java.util.List;

public interface TransactionCallback {
    void onTransactionSuccess(Inquiry inquiry);

    void onTransactionFailed(Inquiry inquiry);

    void onTransactionFailed(String message);

    void showStatusRes(int resId);

    void showMessageRes(int resId);

    void hideProgress();

    void showHistory(List<Data.History> histoes, String history);
}
