/*
 * Abstract data-binding holder for a scrolling pull-to-refresh screen with title and subtitle
 * texts and a loading bar, bound to a ReferralPresenter through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.referral.view.ReferralPresenter;

public abstract class ScrollRefreshBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bindable model slot typed as ReferralPresenter, null until assigned.
   */
  @Bindable
  public ReferralPresenter mScrollViewModel;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores the title, scroll container, progress bar, subtitle and refresh layout in argument
   * order.
   */
  public ScrollRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ScrollView scrollContainer, ProgressBar loadingProgress,
      TextView subtitleText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.scrollContainer = scrollContainer;
    this.loadingProgress = loadingProgress;
    this.subtitleText = subtitleText;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setScrollViewModel(@Nullable ReferralPresenter scrollViewModel);
}
