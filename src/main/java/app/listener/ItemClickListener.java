/*
 * Adapts a View click into a position-aware callback: each instance binds a handler to one fixed
 * position and forwards it with the clicked view.
 */
package app.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final ItemClickCallback handler;
  public final int position;

  public void onClick(View view) {
    this.handler.onItemClick(this.position, view);
  }

  public ItemClickListener(ItemClickCallback handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  /**
   * Implemented by the owner that decides what a click at the given position does.
   */
  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }
}
