/*
 * Abstract binding for a pull-to-refresh list screen. It keeps the container, empty-state text,
 * progress bar and SwipeRefreshLayout as fields and carries a bindable ListOrderAgroViewModel in
 * mRefresh, set through setRefresh. The RecyclerView and refund button passed to the constructor
 * are not stored, so this class gives no handle to them.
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

import app.agro.order.list.ListOrderAgroViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stays null until setRefresh assigns it, and setRefresh also accepts null.
   */
  @Bindable
  public ListOrderAgroViewModel mRefresh;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, TextView emptyText, RecyclerView listView,
      ProgressBar progressBar, AppCompatButton refundButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setRefresh(@Nullable ListOrderAgroViewModel refresh);
}
