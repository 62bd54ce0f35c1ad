/*
 * Turns a no-argument completion signal into an item-selection callback: each instance stores a
 * position and passes it to its callback when onComplete fires.
 */
package app.listener;

import app.cart.view.CompletionListener;

public final class PositionCallbackTask implements CompletionListener {

  public final int position;
  public final PositionCallback callback;

  public PositionCallbackTask(PositionCallback callback, int position) {
    super();
    this.callback = callback;
    this.position = position;
  }

  public void onComplete() {
    this.callback.onItemSelected(this.position);
  }

  public interface PositionCallback {
    void onItemSelected(int position);
  }
}
