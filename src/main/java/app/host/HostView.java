/*
 * Operations a presenter asks of its host screen: status messages, dialogs, loading flags and
 * dismissing progress.
 */
package app.host;

import app.callback.OnSuccessListener;

public interface HostView {
    void showStatusCode(String code, int duration);

    void showDialog(String title, String message, String btn1, String btn2, OnSuccessListener onSuccessListener);

    void setFlag(String flag, boolean value);

    void hideProgressDialog();
}
