/*
 * Bridges a SwipeRefreshLayout refresh gesture to a callback that receives the position fixed at
 * construction, so one handler can serve many refreshable items.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ItemRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final int position;
  public final ItemRefreshListener.ItemRefreshCallback handler;

  public void onRefresh() {
    this.handler.onItemRefresh(this.position);
  }

  public ItemRefreshListener(ItemRefreshListener.ItemRefreshCallback handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  /**
   * Implemented by the owner, which receives the bound position and decides what refreshing it
   * means.
   */
  public interface ItemRefreshCallback {
    void onItemRefresh(int position);
  }
}
