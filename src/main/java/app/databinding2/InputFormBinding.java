/*
 * Pairs a Material text input field and a submit button with a PulsaPostpaidViewModel for data
 * binding. The two views are fixed in the constructor in argument order and are final and
 * non-null. The model is set through setFormModel and stays null until then.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.PulsaPostpaidViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatButton submitButton;

  @Bindable
  public PulsaPostpaidViewModel formModel;

  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.submitButton = submitButton;
  }

  public abstract void setFormModel(@Nullable PulsaPostpaidViewModel formModel);
}
