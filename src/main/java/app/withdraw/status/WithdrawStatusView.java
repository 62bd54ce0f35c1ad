package app.withdraw.status;

import com.dallarel.android.model.response.WithdrawStatusResponse;

/**
 * The agent's screen that waits for the customer to confirm a cash withdrawal, as its
 * WithdrawStatusViewModel drives it.
 */
public interface WithdrawStatusView {

    void openWithdrawResult(String result);

    void showProgressDialog(String message);

    void dismissProgressDialog();

    void showConfirmationDialog(String title, String message);

    void finishWithConfirmation();

    void showWithdrawStatus(WithdrawStatusResponse.Data data);
}
