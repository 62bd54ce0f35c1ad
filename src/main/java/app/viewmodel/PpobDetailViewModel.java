/*
 * Detail-screen state for one PPOB history entry, built on the report view model's context,
 * history and progress dialog. The constructor shows the print and share buttons only when the
 * status is "success", ignoring case.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

public class PpobDetailViewModel extends PpobReportViewModel {

    /**
     * Left at VISIBLE here; nothing in this class changes it.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt printVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt shareVisibility = new ObservableInt(View.VISIBLE);

    public PpobDetailViewModel(Context context, PpobTransactionHistory.Data.History history) {
        this.context = context;
        this.history = history;

        // The dialog cannot be cancelled by the user, so whatever shows it must also dismiss it.
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading));
        this.progressDialog.setCancelable(false);

        // A null history leaves both buttons at their VISIBLE defaults. A null or empty status, or
        // any status other than success, hides them.
        if (history != null) {
            if (!TextUtils.isEmpty(history.getStatus()) && history.getStatus().equalsIgnoreCase("success")) {
                printVisibility.set(View.VISIBLE);
                shareVisibility.set(View.VISIBLE);
            } else {
                printVisibility.set(View.GONE);
                shareVisibility.set(View.GONE);
            }
        }
    }

    public void onPrintBtnClick(View view) {

    }

    public void onShareBtnClick(View view) {

    }
}
