/*
 * Callbacks for a screen that shows inquiry results: progress and error display, product and
 * history lists, and transaction success or failure, where a failure can arrive as an Inquiry
 * object or as a plain string.
 */
package app.melsato.productlist;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.response.Data;

import java.util.List;

public interface InquiryResultView {

    public void showProgressDialog();
    public void hideProgressDialog();

    public void showErrorMessage(String message);

    public void showProductList(List<PpobList.Data.Datappob> productList);

    public void showHistoryList(List<Data.History> historyList, String source);

    public void onTransactionSuccess(Inquiry response);

    public void onTransactionFailed(Inquiry response);

    public void onTransactionFailed(String response);
}
