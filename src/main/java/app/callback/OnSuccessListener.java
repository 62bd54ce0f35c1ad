/*
 * No-argument success callback, passed into HostView and LoginView dialogs.
 */
package app.callback;

public interface OnSuccessListener {
    void onSuccess();
}
