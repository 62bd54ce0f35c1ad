/*
 * Holds a RecyclerView inside a SwipeRefreshLayout and two bindable values: a JobListViewModel
 * state and a CompletionListener config. The state is protected and read through getViewState,
 * while config is a public field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.view.CompletionListener;
import app.drone.job.list.JobListViewModel;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Protected, so code outside this package and its subclasses reads it only through getViewState.
   */
  @Bindable
  protected JobListViewModel viewState;

  @Bindable
  public CompletionListener config;

  public SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Accepts null to clear the view state. No setter for config is declared in this class.
   */
  public abstract void setViewState(@Nullable JobListViewModel viewState);

  /**
   * Returns the stored reference, null until a state is assigned.
   */
  @Nullable
  public JobListViewModel getViewState() {
      return viewState;
  }
}
