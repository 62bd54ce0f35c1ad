/*
 * Abstract data-binding holder whose only exposed view is its relative-layout root, bound to a
 * CheckoutRowViewModel through the abstract setter and read back by the getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.CheckoutRowViewModel;

public abstract class RelativeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @Bindable
  public CheckoutRowViewModel mRelativeViewModel;

  public RelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setRelativeViewModel(@Nullable CheckoutRowViewModel relativeViewModel);

  /**
   * Returns the field's current value, null until something assigns the model.
   */
  @Nullable
  public CheckoutRowViewModel getRelativeViewModel() {
    return mRelativeViewModel;
  }
}
