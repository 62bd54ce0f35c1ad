/*
 * Single-method callback with no arguments, meant for an empty-state button click.
 */
package app.callback;

public interface EmptyStateListener {
    void onClickEmptyStateBtn();
}
