/*
 * Callbacks a presenter uses to ask its host to open the info dialog or to print.
 */
package app.melsato.detail;

public interface DetailListener  {
    void showMoreInfoPPOBDialog();
    void onPrintRequested(int type);
}
