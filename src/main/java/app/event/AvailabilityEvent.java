package app.event;

/**
 * Carries no state; isAvailable cannot return a value.
 */
public class AvailabilityEvent {
  // Always fails with a NullPointerException.
  public boolean isAvailable() {
    throw null;
  }
}
