package app;

/**
 * Implemented by many of the app's screens and view models; it declares no members.
 */
public interface ClaimCallback {
}
