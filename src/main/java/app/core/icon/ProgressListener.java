/*
 * Callback for the start, finish and error of an operation.
 */
package app.core.icon;

public interface ProgressListener {

    void onStart();

    void onFinish();

    void onError();

}
