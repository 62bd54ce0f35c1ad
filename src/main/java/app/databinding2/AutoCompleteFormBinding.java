/*
 * Declares a form binding with a submit button and two auto-complete text fields, plus a bindable
 * InquiryViewModel item that subclasses take through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.provider.view.InquiryViewModel;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AutoCompleteTextView originField;

  @NonNull
  public final AutoCompleteTextView destinationField;

  /**
   * Public, so callers can assign it directly, which runs no code of this class; setItem is the
   * abstract method subclasses implement to take a new item.
   */
  @Bindable
  public InquiryViewModel item;

  public AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AutoCompleteTextView originField,
      AutoCompleteTextView destinationField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.originField = originField;
    this.destinationField = destinationField;
  }

  public abstract void setItem(@Nullable InquiryViewModel item);
}
