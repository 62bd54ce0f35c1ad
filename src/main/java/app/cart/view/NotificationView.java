/*
 * Callback for a screen that renders a list of notification data entries.
 */
package app.cart.view;

import com.dallarel.core.data.response.NotificationData;

import java.util.List;

public interface NotificationView {
  void showNotifications(List<NotificationData> notifications);
}
