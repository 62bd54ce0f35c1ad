package app.invite;

/**
 * Callbacks the invite screen implements for progress, errors and sharing the link.
 */
public interface InviteView {
    void showLoading(String message);
    void hideLoading();
    void showError(String message);
    void shareInvite(String referralCode, String inviteUrl, String userName);
}
