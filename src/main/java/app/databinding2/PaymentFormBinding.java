package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.ClaimPointViewModel;

/**
 * Payment form views plus the ClaimPointViewModel, bound under the name "pricing".
 */
public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputEditText feeInput;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final TextInputEditText totalInput;

  @Bindable
  public ClaimPointViewModel mPricing;

  public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accountInput, TextInputEditText feeInput, AppCompatButton payButton,
      TextInputEditText totalInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.feeInput = feeInput;
    this.payButton = payButton;
    this.totalInput = totalInput;
  }

  /**
   * Null is an allowed argument. mPricing is null until it is assigned, so anything reading it
   * must tolerate that.
   */
  public abstract void setPricing(@Nullable ClaimPointViewModel pricing);
}
