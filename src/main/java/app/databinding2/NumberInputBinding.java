/*
 * Exposes three EditText fields, each with a TextView label, plus a boxed Integer count for data
 * binding. The constructor pairs the arguments by position. The 1st and 2nd become the address
 * field and label, the 3rd and 4th the full-name pair, and the 5th and 6th the phone pair.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NumberInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EditText fullNameEt;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneLabel;

  @Bindable
  public Integer count;

  public NumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView start, EditText editText2, TextView end, EditText editText3,
      TextView endText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = editText;
    this.addressLabel = start;
    this.fullNameEt = editText2;
    this.fullNameLabel = end;
    this.phoneEt = editText3;
    this.phoneLabel = endText2;
  }

  public abstract void setCount(@Nullable Integer count);
}
