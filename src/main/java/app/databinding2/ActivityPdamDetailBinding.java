package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PdamInquiryViewModel;

/**
 * Checkout button and total text, bound to a PdamInquiryViewModel under the name "cart".
 */
public abstract class ActivityPdamDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final TextView totalText;

  @Bindable
  public PdamInquiryViewModel mCart;

  public ActivityPdamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkoutButton, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.totalText = totalText;
  }

  /**
   * Null is accepted. mCart starts as null, so readers must tolerate a missing view model.
   */
  public abstract void setCart(@Nullable PdamInquiryViewModel cart);
}
