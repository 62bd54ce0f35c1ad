/*
 * Contract exposing the invite presenter and its intent-handling entry point.
 */
package app.invite;

import android.content.Intent;

public interface InviteContract {
    InvitePresenter getPresenter();
    void handleIntent(Intent intent);
}
