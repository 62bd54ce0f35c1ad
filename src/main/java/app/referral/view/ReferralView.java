/*
 * Callbacks ReferralPresenter uses to drive its screen: navigation, sharing an invite, dialogs,
 * messages and switching between error and content.
 */
package app.referral.view;

import android.content.Intent;

public interface ReferralView {
    void startActivity2(Intent intent);
    void shareInvite(String referralCode, String inviteUrl, String userName);
    void showProgressDialog();
    void showMessage(String message);
    void showLoadingDialog(String title);
    void hideProgressDialog();
    void showError(String msg);
    void showContent();
}
