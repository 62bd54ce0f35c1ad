package app.event;

/**
 * Carries no state; getQuantity cannot return a value.
 */
public final class ProductEvent {
  // Always fails with a NullPointerException.
  public final int getQuantity() {
    throw null;
  }
}
