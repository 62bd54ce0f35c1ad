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
 * Payment form views plus the ClaimPointViewModel, bound under the name "account".
 */
public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final TextInputEditText thirdInput;

  @Bindable
  public ClaimPointViewModel mAccount;

  public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputEditText secondInput, AppCompatButton searchButton,
      TextInputEditText thirdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.searchButton = searchButton;
    this.thirdInput = thirdInput;
  }

  /**
   * Null is an allowed argument. mAccount is null until it is assigned, so anything reading it
   * must tolerate that.
   */
  public abstract void setAccount(@Nullable ClaimPointViewModel Account);
}
