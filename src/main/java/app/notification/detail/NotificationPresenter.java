/*
 * Contract for a notification detail presenter, whose view model is the concrete detail presenter.
 */
package app.notification.detail;

import android.content.Intent;

public interface NotificationPresenter {
    void handleIntent(Intent intent);
    void refresh();

    NotificationDetailPresenter getViewModel();
}
