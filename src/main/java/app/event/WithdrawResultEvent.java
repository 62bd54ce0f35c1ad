/*
 * Immutable pair of a withdrawal id and a withdraw result type string; the constructor throws if
 * either is null, so neither getter returns null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawResultEvent {
  public final String withdrawalId;
  public final String withdrawResultType;

  public WithdrawResultEvent(String withdrawalId, String withdrawResultType) {
    // The checks run in parameter order, so when both arguments are null the error names
    // withdrawalId.
    Intrinsics.checkParameterIsNotNull(withdrawalId, "withdrawalId");
    Intrinsics.checkParameterIsNotNull(withdrawResultType, "withdrawResultType");
    this.withdrawalId = withdrawalId;
    this.withdrawResultType = withdrawResultType;
  }

  public final String getWithdrawResultType() {
    return this.withdrawResultType;
  }

  public final String getWithdrawalId() {
    return this.withdrawalId;
  }
}
