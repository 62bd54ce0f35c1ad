/*
 * Lets a screen hand out its receipt view model and pass it an incoming intent to display.
 */
package app.receipt;

import android.content.Intent;

public interface ReceiptScreen {

    ReceiptViewModel getReceiptViewModel();

    void handleIntent(Intent intent);
}
