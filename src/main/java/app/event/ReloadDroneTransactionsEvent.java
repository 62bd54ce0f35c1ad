/*
 * Value-style event that carries a single boolean, with string form, hash and equality derived
 * from it.
 */
package app.event;

public final class ReloadDroneTransactionsEvent {
  public final boolean data;

  public String toString() {
    return "ReloadDroneTransactionsEvent(data=" + this.data + ")";
  }

  public int hashCode() {
    // Maps true to 1 and false to 0, so equal events, which share the same flag, hash alike.
    return this.data?1:0;
  }

  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof ReloadDroneTransactionsEvent) {
        ReloadDroneTransactionsEvent otherEvent = (ReloadDroneTransactionsEvent)other;
        if(this.data == otherEvent.data) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public ReloadDroneTransactionsEvent(boolean data) {
    this.data = data;
  }
}
