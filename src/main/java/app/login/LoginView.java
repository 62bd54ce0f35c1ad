/*
 * Operations the login presenter needs from its screen: messages, dialogs, starting intents,
 * loading state, confirmations and returning to the login screen.
 */
package app.login;

import android.content.Intent;

import app.callback.OnSuccessListener;

public interface LoginView {

    void showStatusCode(String code, int duration);

    void showDialog(String title, String message, String btn1, String btn2, OnSuccessListener onSuccessListener);

    void startIntent(Intent intent);

    void setFlag(String flag, boolean value);

    void setLoading(boolean show);

    void hideProgressDialog();

    void showConfirm(String title, String body, String msg);

    void showLoginScreen();
}
