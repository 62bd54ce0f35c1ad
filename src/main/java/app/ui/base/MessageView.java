/*
 * Shared view callbacks for toasts, alerts, request failure and a progress dialog.
 */
package app.ui.base;

public interface MessageView {
    void showToast(String message);

    void showAlert(String title, String message);

    void onRequestFailed();

    void showProgressDialog();

    void hideProgressDialog();
}
