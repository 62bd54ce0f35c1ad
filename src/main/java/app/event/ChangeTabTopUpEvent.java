/*
 * Value-style event that holds a tab position, with equality, hashing and string form all derived
 * from that single int.
 */
package app.event;

public final class ChangeTabTopUpEvent {
  public final int tabPosition;

  public ChangeTabTopUpEvent(int tabPosition) {
    this.tabPosition = tabPosition;
  }

  /**
   * Two events are equal when they are the same object or hold the same tabPosition, e.g. two
   * events built with 2.
   */
  @Override public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof ChangeTabTopUpEvent) {
        ChangeTabTopUpEvent otherEvent = (ChangeTabTopUpEvent)other;
        if(this.tabPosition == otherEvent.tabPosition) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    return Integer.hashCode(this.tabPosition);
  }

  @Override public String toString() {
    return "ChangeTabTopUpEvent(tabPosition=" + this.tabPosition + ")";
  }
}
