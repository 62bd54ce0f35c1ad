/*
 * Exposes eleven views, including a RecyclerView, two ProgressBars, two buttons and a toolbar, and
 * holds a TransactionViewModel for data binding. The constructor copies its arguments into fields
 * one to one, though several land in fields with other names. setScreenModel supplies the model.
 * getScreenModel returns the public screenModel field, which is null until set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import agro.transaction.TransactionViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailProductsRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar refreshIndicator;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView coverImage;

  @Bindable
  public TransactionViewModel screenModel;

  public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailProductsRv, TextView subtitleText, TextView titleText,
      NestedScrollView detailScroll, ProgressBar loadingIndicator, ProgressBar progressBar,
      AppCompatButton secondaryButton, AppCompatButton primaryButton, Toolbar headerToolbar,
      TextView bodyText, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailProductsRv = detailProductsRv;
    // Crossed by position: the field titleText takes the 2nd view argument, named subtitleText,
    // and subtitleText takes the 3rd, named titleText, so code reading these fields gets the views
    // in that crossed order.
    this.titleText = subtitleText;
    this.subtitleText = titleText;
    this.scrollContainer = detailScroll;
    this.loadingIndicator = loadingIndicator;
    // refreshIndicator is the 6th argument, progressBar, distinct from loadingIndicator, the 5th;
    // backButton and actionButton come from secondaryButton and primaryButton.
    this.refreshIndicator = progressBar;
    this.backButton = secondaryButton;
    this.actionButton = primaryButton;
    this.toolbar = headerToolbar;
    this.headerText = bodyText;
    this.coverImage = statusIcon;
  }

  public abstract void setScreenModel(@Nullable TransactionViewModel screenModel);

  @Nullable
  public TransactionViewModel getScreenModel() {
    return screenModel;
  }
}
