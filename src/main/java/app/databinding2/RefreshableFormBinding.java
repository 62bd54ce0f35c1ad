/*
 * Wraps a list layout made of a root, empty text, RecyclerView, loading ProgressBar, retry button,
 * EditText and SwipeRefreshLayout, all bound to a PpobHistoryViewModel. The constructor stores all
 * seven views in argument order, one field each. The model reaches the binding through
 * setPageModel and is kept in the public pageModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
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

import app.viewmodel.PpobHistoryViewModel;

public abstract class RefreshableFormBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public PpobHistoryViewModel pageModel;

  public RefreshableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView emptyText, RecyclerView itemList,
      ProgressBar loadingIndicator, AppCompatButton retryButton, EditText searchInput,
      SwipeRefreshLayout refreshLayout) {
    // Each view lands in the field of the same name, so adding or reordering parameters must keep
    // the sequence the calling code passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Accepts null, and pageModel is null before the first call.
   */
  public abstract void setPageModel(@Nullable PpobHistoryViewModel pageModel);
}
