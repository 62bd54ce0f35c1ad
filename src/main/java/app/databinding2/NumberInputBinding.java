package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Three input fields, each paired with a label, all required to be non-null.
 */
public abstract class NumberInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Boxed Integer, so it may be null. Unboxing it to int without a check throws
   * NullPointerException.
   */
  @Bindable
  public Integer count;

  /**
   * Inputs and labels alternate in the argument list: input, label, input, label, input, label.
   */
  public NumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView start, EditText editText2, TextView end, EditText editText3,
      TextView endText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = editText;
    this.firstLabel = start;
    this.secondInput = editText2;
    this.secondLabel = end;
    this.thirdInput = editText3;
    this.thirdLabel = endText2;
  }

  public abstract void setCount(@Nullable Integer count);
}
