/*
 * Value-style event naming one transaction id, with string form, hash and equality all based on
 * that id; the constructor rejects a null id.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadDroneDetailTransactionEvent {
  public final String transactionId;

  public final String getTransactionId() {
    return this.transactionId;
  }

  public ReloadDroneDetailTransactionEvent(String transactionId) {
    Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
    this.transactionId = transactionId;
  }

  public String toString() {
    return "ReloadDroneDetailTransactionEvent(transactionId=" + this.transactionId + ")";
  }

  public int hashCode() {
    return this.transactionId != null?this.transactionId.hashCode():0;
  }

  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof ReloadDroneDetailTransactionEvent) {
        ReloadDroneDetailTransactionEvent otherEvent = (ReloadDroneDetailTransactionEvent)other;
        // Intrinsics.areEqual compares with equals and tolerates nulls, so two events built from
        // separate String objects holding "42" are still equal.
        if(Intrinsics.areEqual(this.transactionId, otherEvent.transactionId)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
