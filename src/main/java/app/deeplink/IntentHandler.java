/*
 * Callback the host implements to receive an intent built for it.
 */
package app.deeplink;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
