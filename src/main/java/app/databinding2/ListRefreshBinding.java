/*
 * Abstract data-binding holder for a pull-to-refresh list screen with an empty-state text, a
 * progress bar and a retry button, bound to a SalesHistoryViewModel through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customer.ui.SalesHistoryViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bindable model slot named without the m prefix, null until assigned.
   */
  @Bindable
  public SalesHistoryViewModel listViewModel;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores the root, empty text, list, progress bar, retry button and refresh layout in the order
   * they are passed.
   */
  public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView emptyText, RecyclerView listView, ProgressBar progressBar,
      AppCompatButton retryButton, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.emptyText = emptyText;
    this.listView = listView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setListViewModel(@Nullable SalesHistoryViewModel listViewModel);
}
