/*
 * Holds three TextViews and a ScrollView of a detail layout together with a MeterBillPresenter for
 * data binding. The constructor takes six views and keeps four of them. The model is supplied
 * through setProfileModel.
 */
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

import app.melsato.detail.MeterBillPresenter;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public MeterBillPresenter profileModel;

  public ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ScrollView scrollContainer, TextView placeText, ImageView headerImage,
      TextView detailText, LinearLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored by position: titleText from headerText, summaryText from placeText, and footerText
    // from detailText, the 5th argument.
    this.titleText = headerText;
    this.scrollContainer = scrollContainer;
    this.summaryText = placeText;
    this.footerText = detailText;
  }

  public abstract void setProfileModel(@Nullable MeterBillPresenter profileModel);
}
