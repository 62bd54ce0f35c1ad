/*
 * Binds a title, a detail layout, an amount and a note to a TempOrderViewModel in mPayment.
 * getPayment returns that field as stored, and setPayment is left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TempOrderViewModel;

public abstract class LinearTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  @Bindable
  public TempOrderViewModel mPayment;

  public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout detailLayout, TextView amountText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.amountText = amountText;
    this.noteText = noteText;
  }

  /**
   * Returns the stored reference without copying; it is null until mPayment is first assigned.
   */
  @Nullable
  public TempOrderViewModel getPayment() {
    return mPayment;
  }

  public abstract void setPayment(@Nullable TempOrderViewModel payment);
}
