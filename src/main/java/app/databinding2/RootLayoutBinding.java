/*
 * Wraps one RelativeLayout together with a bindable ShippingOptionItemViewModel. Writing the model
 * is left to the concrete subclass's setItem, while getItem reads the field back.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.ShippingOptionItemViewModel;

public abstract class RootLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout root;

  @Bindable
  public ShippingOptionItemViewModel item;

  public RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable ShippingOptionItemViewModel item);

  @Nullable
  public ShippingOptionItemViewModel getItem() {
    return item;
  }
}
