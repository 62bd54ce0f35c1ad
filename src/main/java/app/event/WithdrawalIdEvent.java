/*
 * Immutable holder of a withdrawal id; the constructor's Kotlin null check means getWithdrawalId
 * never returns null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawalIdEvent {
  public final String withdrawalId;

  public WithdrawalIdEvent(String withdrawalId) {
    Intrinsics.checkParameterIsNotNull(withdrawalId, "withdrawalId");
    this.withdrawalId = withdrawalId;
  }

  public final String getWithdrawalId() {
    return this.withdrawalId;
  }
}
