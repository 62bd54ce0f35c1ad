/*
 * Callbacks a gold info screen implements: show a message and stop loading.
 */
package app.gold.main;

public interface GoldMainView {
    void showMessage(String message);

    void hideLoading();

}
