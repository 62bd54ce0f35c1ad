/*
 * Contract exposing a deeplink presenter and an entry point for incoming intents.
 */
package app.deeplink;

import android.content.Intent;

public interface DeeplinkContract {
    DeeplinkPresenter getPresenter();
    void handleIntent(Intent intent);
}
