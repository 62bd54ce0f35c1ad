/*
 * Holds the views of a refreshable list screen with a message, a progress bar and a retry button,
 * plus a bindable TopUpHistoryViewModel in mLoadingState. The class declares no accessor for that
 * variable, so it is read and written through the public field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.TopUpHistoryViewModel;

public abstract class SwipeRefreshButtonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public TopUpHistoryViewModel mLoadingState;

  /**
   * The RecyclerView argument occupies the slot between messageText and progressBar, so the
   * argument order must match this list exactly or later views land in the wrong fields.
   */
  public SwipeRefreshButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView messageText, RecyclerView itemList,
      ProgressBar progressBar, AppCompatButton retryButton, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
  }
}
