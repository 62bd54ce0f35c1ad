package app;

/**
 * Implemented by the account tab; it declares no members.
 */
public interface AccountCallback {
}
