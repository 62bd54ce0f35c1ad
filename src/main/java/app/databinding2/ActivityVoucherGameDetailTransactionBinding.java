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

import app.melsato.detail.VoucherGameDetailViewModel;

/**
 * Binding for a scrolling detail layout. Its variable is a VoucherGameDetailViewModel held in
 * mDetails.
 */
public abstract class ActivityVoucherGameDetailTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  @Bindable
  public VoucherGameDetailViewModel mDetails;

  /**
   * Five of the view parameters are TextViews. Each is matched by position, so reordering them
   * silently misassigns the fields.
   */
  public ActivityVoucherGameDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, ScrollView scrollContainer, TextView imageText,
      TextView titleText, ImageView iconImage, TextView footerText, LinearLayout detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  /**
   * May be passed null to clear the details.
   */
  public abstract void setDetails(@Nullable VoucherGameDetailViewModel details);
}
