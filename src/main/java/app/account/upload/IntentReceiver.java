/*
 * Handles an incoming intent and returns the ImageIntentReceiver that does the handling.
 */
package app.account.upload;

import android.content.Intent;

public interface IntentReceiver {

    ImageIntentReceiver getReceiver();

    void handleIntent(Intent intent);
}
