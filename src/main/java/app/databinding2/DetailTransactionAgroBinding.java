/*
 * Declares the binding for a transaction detail layout, keeping a message text view, a nested
 * scroll container, a title text view and a progress bar. It also holds a view model slot that
 * subclasses fill through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel;

public abstract class DetailTransactionAgroBinding extends ViewDataBinding {
  public abstract void setViewModel(@Nullable DetailTransactionAgroViewModel viewModel);

  @NonNull
  public final TextView messageView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Public and bindable; it is null until set, and getViewModel returns whatever is stored here.
   */
  @Bindable
  public DetailTransactionAgroViewModel viewModel;

  public DetailTransactionAgroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, TextView messageView, NestedScrollView contentScroll,
      TextView titleView, ProgressBar progressBar, AppCompatButton detailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.contentScroll = contentScroll;
    this.titleView = titleView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the field itself, so callers share the same instance the binding holds.
   */
  @Nullable
  public DetailTransactionAgroViewModel getViewModel() {
    return viewModel;
  }
}
