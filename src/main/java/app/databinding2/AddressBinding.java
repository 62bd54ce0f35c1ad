/*
 * Declares a binding with one container LinearLayout and a bindable SalesHistoryItemViewModel
 * named mAddress. A subclass supplies setAddress, and getAddress just returns the stored field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SalesHistoryItemViewModel;

public abstract class AddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  public SalesHistoryItemViewModel mAddress;

  public AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  /**
   * getAddress reads only mAddress, so an implementation has to store its argument there.
   */
  public abstract void setAddress(@Nullable SalesHistoryItemViewModel address);

  @Nullable
  public SalesHistoryItemViewModel getAddress() {
    return mAddress;
  }
}
