package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.customview.CustomPinEntryEditText;

import app.payment.checkout.PinEntryViewModel;

/**
 * Base binding for a PIN entry screen with a phone input, a CustomPinEntryEditText, an icon and a
 * submit button.
 */
public abstract class ActivityPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final CustomPinEntryEditText pinEntry;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stays null until a PinEntryViewModel is stored here.
   */
  @Bindable
  public PinEntryViewModel mPinViewModel;

  /**
   * Views are positional. The two EditText-typed arguments must not be swapped.
   */
  public ActivityPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, EditText phoneInput, CustomPinEntryEditText pinEntry,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.pinEntry = pinEntry;
    this.iconImage = iconImage;
  }

  public abstract void setPinViewModel(@Nullable PinEntryViewModel pinViewModel);
}
