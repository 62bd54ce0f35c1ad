package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.TvCableDetailViewModel;

/**
 * View holders for a scrollable detail screen with a title, body, icon and footer, bound to a
 * TvCableDetailViewModel.
 */
public abstract class ActivityTvCableDetailTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView footerView;

  @Bindable
  public TvCableDetailViewModel item;

  /**
   * Every view argument but the last is kept in a final field, so the references are fixed for the
   * life of the binding.
   */
  public ActivityTvCableDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ScrollView scrollView, TextView bodyView, ImageView iconView,
      TextView footerView, LinearLayout trxIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.bodyView = bodyView;
    this.iconView = iconView;
    this.footerView = footerView;
  }

  public abstract void setItem(@Nullable TvCableDetailViewModel item);
}
