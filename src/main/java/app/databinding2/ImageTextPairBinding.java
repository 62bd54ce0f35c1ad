/*
 * Binds an icon and three text views to an OrderProductViewModel in mSummary, with getSummary
 * reading the field back and setSummary left abstract for a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.OrderProductViewModel;

public abstract class ImageTextPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @Bindable
  public OrderProductViewModel mSummary;

  public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView valueText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.noteText = noteText;
  }

  /**
   * Returns the mSummary reference as stored, without copying; it is null until something assigns
   * the field.
   */
  @Nullable
  public OrderProductViewModel getSummary() {
    return mSummary;
  }

  public abstract void setSummary(@Nullable OrderProductViewModel summary);
}
