/*
 * Abstract binding for a transaction row that keeps the date and total text views and a bindable
 * AgroTransactionViewModel in mVm. Subclasses set mVm through setVm, and getVm returns it
 * unchanged, including null before any call.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.agro.order.list.AgroTransactionViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView totalText;

  @Bindable
  public AgroTransactionViewModel mVm;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.totalText = totalText;
  }

  /**
   * Null is accepted, so anything reading mVm must tolerate null.
   */
  public abstract void setVm(@Nullable AgroTransactionViewModel vm);

  @Nullable
  public AgroTransactionViewModel getVm() {
    return mVm;
  }
}
