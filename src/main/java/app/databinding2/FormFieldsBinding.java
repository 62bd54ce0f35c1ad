/*
 * Exposes the list, title and text input of a top-up amount form together with a bindable
 * TopUpAmountViewModel. Storing the model and evaluating layout expressions are left to a concrete
 * data-binding subclass through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.TopUpAmountViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Null until a model arrives through setItem or a direct assignment, since the field is public.
   */
  @Bindable
  public TopUpAmountViewModel item;

  public FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView titleText,
      TextInputEditText inputField) {
    // The base class gets the component, root view and local field count before any view field is
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.inputField = inputField;
  }

  public abstract void setItem(@Nullable TopUpAmountViewModel item);
}
