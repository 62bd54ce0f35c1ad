package app.databinding;

/**
 * Marker interface for adapters.
 */
public interface AdapterItem {
}
