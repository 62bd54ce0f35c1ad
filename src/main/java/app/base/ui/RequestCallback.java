package app.base.ui;

/**
 *
 * @param <T> request callback for success
 */
public interface RequestCallback<T>{
    /**
     * Only success receives the typed result; error and failure callbacks get a plain Object.
     */
    void onRequestSuccess(T pojo);
    void onRequestError(Object pojo, int errorCode);
    void onRequestFailed(Object pojo);
    void onErrorAuth(String message);
    void onRequestStarted();
}
