/*
 * Marker interface with no methods, so implementers owe no callbacks.
 */
package app.viewmodel;

public interface EmptyContract
{
}
