/*
 * Wraps a list screen with an empty-state text, a RecyclerView, a loading ProgressBar and a retry
 * button, bound to a LendingViewModel. The constructor stores its five views in argument order.
 * Because the model field is protected, code outside the package writes it only through
 * setListModel and reads it only through getListModel.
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

import app.lending.LendingViewModel;

public abstract class ListWithLoadingBinding extends ViewDataBinding {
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

  /**
   * Protected, so only this package and subclasses can write it directly; getListModel returns
   * null until it is set.
   */
  @Bindable
  protected LendingViewModel mListModel;

  public ListWithLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView emptyText, RecyclerView itemList,
      ProgressBar loadingIndicator, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
  }

  @Nullable
  public LendingViewModel getListModel() {
    return mListModel;
  }

  public abstract void setListModel(@Nullable LendingViewModel listModel);
}
