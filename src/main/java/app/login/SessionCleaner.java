/*
 * Single-method contract for clearing the stored user session, implemented by LoginPresenter.
 */
package app.login;

public interface SessionCleaner {
    void clearUserSession();
}
