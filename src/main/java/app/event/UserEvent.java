/*
 * Wraps a Login.User, stored as given without a null check and publicly writable.
 */
package app.event;

import com.dallarel.android.model.Login;

public class UserEvent {
  public Login.User user;

  public UserEvent(Login.User user) {
    this.user = user;
  }

  public Login.User getUser() {
    return user;
  }
}
