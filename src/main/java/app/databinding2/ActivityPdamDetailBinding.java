/*
 * Binds a water bill inquiry to its checkout screen. Construction maps eight views and queues a
 * pass. setCart, or setVariable with BR.viewModel, stores and observes the PdamInquiryViewModel.
 * executeBindings writes the customer number and name, bill period, amount, admin fee and total,
 * and wires the checkout button to the model's onSubmit. mDirtyFlags records bit 0x1 for a cart
 * that was set or changed and bit 0x2 for invalidateAll, and a pass writes views only when a bit
 * is set and a cart is present.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.PdamInquiryViewModel;

/**
 * The mapper's binding for activity_pdam_detail, a water bill before it is paid: the customer, the
 * period, the amounts, and the checkout button and total text, bound to a PdamInquiryViewModel
 * under the name "cart".
 */
public class ActivityPdamDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final TextView totalText;

  @Bindable
  public PdamInquiryViewModel mCart;

  /**
   * Receives the two views that callers reach through final fields. The array constructor passes
   * localFieldCount 1 for the observed cart.
   */
  public ActivityPdamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkoutButton, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.totalText = totalText;
  }

  public void setCart(@Nullable PdamInquiryViewModel cart) {
    // The cart becomes local field 0, and its change notifications come back through onFieldChange
    // with that id.
    updateRegistration(0, cart);
    this.mCart = cart;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses BR.viewModel, the id that setVariable accepts, for the notification.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public PdamInquiryViewModel getCart() {
    return mCart;
  }

  public LinearLayout mboundView0;
  public TextView customerNumberText;
  public TextView customerNameText;
  public TextView billPeriodText;
  public TextView amountText;
  public TextView adminFeeText;
  /**
   * Starts as all ones, so hasPendingBindings is true before the constructor's invalidateAll
   * replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityPdamDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots hold the root LinearLayout at 0, the checkout button at 1, the total text at 2
    // and the five detail texts at 3 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  public ActivityPdamDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 1, (AppCompatButton) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.customerNumberText = (TextView) bindings[3];
    this.customerNameText = (TextView) bindings[4];
    this.billPeriodText = (TextView) bindings[5];
    this.amountText = (TextView) bindings[6];
    this.adminFeeText = (TextView) bindings[7];
    // Clears the tag of each mapped view once mapBindings has located it.
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending 0x1 bit with 0x2. Both bits trigger the same full pass, so no
      // update is skipped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setCart((PdamInquiryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registered observable, so only its changes set the dirty bit and
    // request a rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a setCart during the pass is kept for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PdamInquiryViewModel cart = mCart;
    // Example: the first pass after construction sees 0x2 & 0x3 = 2, but it returns because mCart
    // is null. After setCart the flags are 0x1, and the next pass writes all six texts.
    if ((dirtyFlags & 0x3L) == 0 || cart == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.customerNumberText, cart.getCustomerNumber());
    TextViewBindingAdapter.setText(this.customerNameText, cart.getCustomerName());
    TextViewBindingAdapter.setText(this.billPeriodText, cart.getBillPeriod());
    TextViewBindingAdapter.setText(this.amountText, cart.getAmount());
    TextViewBindingAdapter.setText(this.adminFeeText, cart.getAdminFee());
    TextViewBindingAdapter.setText(this.totalText, cart.getTotalAmount());
    // The listener is set again on each pass, so the button calls onSubmit on the cart bound in
    // that pass. Until a cart is set, this binding gives the button no listener.
    this.checkoutButton.setOnClickListener(cart::onSubmit);
  }
}
