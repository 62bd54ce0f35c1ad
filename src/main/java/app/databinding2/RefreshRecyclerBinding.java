/*
 * Exposes a RecyclerView and a SwipeRefreshLayout for a withdrawal history list, together with a
 * bindable WithdrawHistoryViewModel. The concrete subclass implements setItem and binds the model
 * to these views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.withdraw.history.WithdrawHistoryViewModel;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing here sets refresh callbacks or the spinner state.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Null until setItem or a direct assignment supplies a model.
   */
  @Bindable
  public WithdrawHistoryViewModel item;

  public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setItem(@Nullable WithdrawHistoryViewModel item);
}
