/*
 * Abstract data-binding holder for a three-field text form, bound to a ChangePasswordViewModel
 * through the abstract setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.account.edit.ChangePasswordViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputA;

  @NonNull
  public final TextInputEditText inputB;

  @NonNull
  public final TextInputEditText inputC;

  /**
   * Bindable model slot, null until assigned.
   */
  @Bindable
  public ChangePasswordViewModel mFormViewModel;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding; the three
   * inputs are stored in argument order, so inputA is the first field passed.
   */
  public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputA, TextInputEditText inputB, TextInputEditText inputC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputA = inputA;
    this.inputB = inputB;
    this.inputC = inputC;
  }

  public abstract void setFormViewModel(@Nullable ChangePasswordViewModel formViewModel);
}
