package app.account.verification;

/**
 * The account tab as VerificationViewModel reaches it: the upgrade-status check, the logout's
 * progress and what follows it.
 */
public interface BaseView {
    void onLoadComplete();

    void onLoadFailed();

    void showProgressDialog();

    void dismissProgressDialog();

    void onRefresh();

    void showError(String message);
}
