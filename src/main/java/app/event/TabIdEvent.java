/*
 * Carries an Android view id for a tab, annotated @IdRes so lint flags non-id values.
 */
package app.event;

import androidx.annotation.IdRes;

public class TabIdEvent {

  @IdRes
  public int tabId;

  public TabIdEvent(@IdRes int tabId) {
    this.tabId = tabId;
  }
}
