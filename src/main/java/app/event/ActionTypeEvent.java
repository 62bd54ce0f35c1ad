/*
 * Immutable holder of an action type string; the constructor's null check means getActionType
 * never returns null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTypeEvent {
  public final String actionType;

  public final String getActionType() {
    return this.actionType;
  }

  public ActionTypeEvent(String actionType) {
    Intrinsics.checkParameterIsNotNull(actionType, "actionType");
    this.actionType = actionType;
  }
}
