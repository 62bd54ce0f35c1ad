/*
 * Holds one action type string, which the constructor rejects when null through Kotlin's parameter
 * check.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ActionEvent {
  public String actionType;

  public final String getActionType() {
    return this.actionType;
  }

  public ActionEvent(String actionType) {
    Intrinsics.checkParameterIsNotNull(actionType, "actionType");
    this.actionType = actionType;
  }
}
