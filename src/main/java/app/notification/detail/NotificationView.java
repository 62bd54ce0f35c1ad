/*
 * Callback the detail screen receives when notification intent data is missing.
 */
package app.notification.detail;

public interface NotificationView {
    void onInvalidData();
}
