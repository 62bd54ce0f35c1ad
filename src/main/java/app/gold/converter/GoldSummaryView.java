/*
 * Contract for the gold converter summary screen: show converter data alongside inquiry data, show
 * an alert, and show or hide a progress dialog.
 */
package app.gold.converter;

import com.dallarel.android.model.response.GoldConverterResponse;
import com.dallarel.android.model.response.GoldInquiryResponse;

public interface GoldSummaryView {
    void showGoldSummary(GoldConverterResponse.Data data, GoldInquiryResponse.Data goldInquiry);

    void showAlert(String title, String message);

    void showProgressDialog();

    void hideProgressDialog();
}
