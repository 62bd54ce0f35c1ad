/*
 * No-argument success callback with the same shape as OnSuccessListener.
 */
package app.callback;

public interface SuccessCallback {
    void onSuccess();
}
