/*
 * Abstract binding for a form made of five text inputs (name, memo, price, quantity, note), five
 * spinners (type, category, unit, currency, region) and a save button, plus a bindable
 * CustomerFormViewModel in mViewModel. The constructor stores each view in the field with the same
 * name, so the parameter order is the only mapping a subclass has to follow.
 */
package app.databinding2;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.customer.ui.CustomerFormViewModel;

public abstract class FilterFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextInputEditText memoInput;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final TextInputEditText quantityInput;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputEditText noteInput;

  /**
   * Stays null until setViewModel assigns it, and setViewModel also accepts null, so readers must
   * handle a missing model.
   */
  @Bindable
  public CustomerFormViewModel mViewModel;

  /**
   * Many neighbouring parameters share a type, such as the spinners and the text inputs, so only
   * their position decides which field each view lands in.
   */
  public FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, Spinner typeSpinner, Spinner categorySpinner,
      TextInputEditText memoInput, Spinner unitSpinner, Spinner currencySpinner,
      TextInputEditText priceInput, TextInputEditText quantityInput, Spinner regionSpinner,
      AppCompatButton saveButton, TextInputEditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.typeSpinner = typeSpinner;
    this.categorySpinner = categorySpinner;
    this.memoInput = memoInput;
    this.unitSpinner = unitSpinner;
    this.currencySpinner = currencySpinner;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.regionSpinner = regionSpinner;
    this.saveButton = saveButton;
    this.noteInput = noteInput;
  }

  /**
   * Sets the view model.
   *
   * @param viewModel the view model to be set
   */
  public abstract void setViewModel(@Nullable CustomerFormViewModel viewModel);
}
