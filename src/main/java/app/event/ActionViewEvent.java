/*
 * Pairs an action type with a view type, and the constructor checks that both strings are
 * non-null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewEvent {
  /**
   * Both fields are public and non-final, so callers can reassign them after construction,
   * including to null.
   */
  public String actionType;
  public String viewType;

  public final String getActionType() {
    return this.actionType;
  }

  public final String getViewType() {
    return this.viewType;
  }

  public ActionViewEvent(String actionType, String viewType) {
    Intrinsics.checkParameterIsNotNull(actionType, "actionType");
    Intrinsics.checkParameterIsNotNull(viewType, "viewType");
    this.actionType = actionType;
    this.viewType = viewType;
  }
}
