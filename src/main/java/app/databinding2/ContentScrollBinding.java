/*
 * Gives typed access to six views of a scrolling layout and carries a DroneTransactionViewModel
 * for data binding. The constructor receives fourteen views in layout order and stores six of them
 * in final fields. The model lives in the public viewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.melsato.detail.DroneTransactionViewModel;

public abstract class ContentScrollBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final NestedScrollView groupLayout;

  @NonNull
  public final TextView badgeCountView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView actionButton;

  @Bindable
  public DroneTransactionViewModel viewModel;

  /**
   * Arguments bind by position, not by name: titleText gets the argument named footerText, and
   * countView gets the one named metaText.
   */
  public ContentScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseLayout, TextView footerText, TextView headerText, TextView bodyText,
      NestedScrollView contentScroll, TextView descriptionText, TextView metaText, ImageView coverImage,
      TextView secondaryText, LinearLayout formContainer, SwipeRefreshLayout contentRefresh,
      TextView metaText2, View metaLine, Toolbar leadingToolbar) {
    // actionButton is a TextView filled from the 12th view, metaText2, and groupLayout from the
    // 5th, contentScroll; reordering parameters of the same type still compiles but moves views
    // into other fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = footerText;
    this.captionText = headerText;
    this.groupLayout = contentScroll;
    this.badgeCountView = descriptionText;
    this.countView = metaText;
    this.actionButton = metaText2;
  }
}
