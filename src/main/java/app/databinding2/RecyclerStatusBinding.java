/*
 * Holds a list layout's root, empty text, RecyclerView, loading ProgressBar and retry button,
 * along with a MultifinanceListViewModel for data binding. The constructor stores the five views
 * in argument order, and they never change. The model goes in through setDetailModel and is read
 * from the public mDetailModel field.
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

import app.payment.callback.MultifinanceListViewModel;

public abstract class RecyclerStatusBinding extends ViewDataBinding {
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
   * Public, so it can be read or assigned directly; a direct assignment does not run
   * setDetailModel.
   */
  @Bindable
  public MultifinanceListViewModel mDetailModel;

  public RecyclerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView emptyText, RecyclerView itemList,
      ProgressBar loadingIndicator, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
  }

  public abstract void setDetailModel(@Nullable MultifinanceListViewModel detailModel);
}
