/*
 * Screen contract for a provider transaction: an inquiry's success or failure, failure as plain
 * text, messages and status as text or resource ids, number history and hiding progress.
 */
package app.melsato.provider.view;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.response.Data;

import java.util.List;

public interface ProviderTransactionView {
    void onTransactionSuccess(Inquiry inquiry);

    void onTransactionFailed(Inquiry inquiry);

    void onTransactionFailed(String message);

    void showMessage(String message);

    void showHistory(List<Data.History> histoes, String history);

    void hideProgress();

    void showStatusRes(int resId);

    void showMessageRes(int resId);
}
