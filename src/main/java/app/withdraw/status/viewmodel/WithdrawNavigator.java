package app.withdraw.status.viewmodel;

import com.dallarel.android.model.response.WithdrawStatusResponse;

/**
 * What the withdrawal view models ask of the withdrawal result screen: progress, messages, the
 * result to show, and leaving it.
 */
public interface WithdrawNavigator {

    void showProgressDialog();

    void dismissProgressDialog();

    void showMessage(String message);

    void showInfoMessage(String message);

    void showErrorMessage(String message);

    void showToast(String statusTitle);

    void showErrorDialog(String title, String message);

    void closeError();

    void closeResult();

    void showResult(WithdrawStatusResponse.Data data);

    void showResultSummary(WithdrawStatusResponse.Data data);

    void navigateToHome();
}
