/*
 * Result screens a transaction result view model can ask the view to show.
 */
package app.transaction.result;

public interface ResultView {
    void showDefaultResult();

    void showAgrochemicalResult();
    void showDroneResult();
    void showClaimResult();
}
