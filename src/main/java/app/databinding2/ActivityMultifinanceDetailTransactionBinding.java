/*
 * Shows one multifinance payment from the PPOB history on a scrolling screen. Construction maps
 * the layout's twelve views and queues a first pass. setUser, or setVariable with BR.viewModel,
 * stores and observes the PpobHistoryItemViewModel, marks the binding dirty and asks for a rebind.
 * executeBindings then copies the model's status text and colour, ids, date, customer name,
 * amounts, promo visibility and total into the views. mDirtyFlags holds the shared state: bit 0x1
 * means the model was set or reported a change, bit 0x2 means invalidateAll ran, and each pass
 * takes and clears both under the object's lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.PpobHistoryItemViewModel;

/**
 * The mapper's binding for activity_multifinance_detail_transaction: one multifinance payment from
 * the PPOB history (status, transaction id, date, contract number, customer's name, amounts, promo),
 * shown from a PpobHistoryItemViewModel.
 */
public class ActivityMultifinanceDetailTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @Bindable
  public PpobHistoryItemViewModel mUser;

  /**
   * The array constructor passes localFieldCount 1, which gives the base class the one observable
   * slot that setUser fills as local field 0.
   */
  public ActivityMultifinanceDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.nameText = nameText;
  }

  public TextView statusText;
  public TextView trxIdText;
  public TextView dateText;
  public TextView msisdnText;
  public TextView priceText;
  public TextView adminFeeText;
  public LinearLayout promoLayout;
  public TextView promoCodeText;
  public TextView discountText;
  public TextView totalText;
  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityMultifinanceDetailTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 12-slot array, which the next constructor reads by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
  }

  public ActivityMultifinanceDetailTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root ScrollView and index 5 is the name text. Indices 1 to 4 and 6 to 11 go
    // to the fields below.
    this(bindingComponent, root, 1, (ScrollView) bindings[0], (TextView) bindings[5]);
    this.statusText = (TextView) bindings[1];
    this.trxIdText = (TextView) bindings[2];
    this.dateText = (TextView) bindings[3];
    this.msisdnText = (TextView) bindings[4];
    this.priceText = (TextView) bindings[6];
    this.adminFeeText = (TextView) bindings[7];
    this.promoLayout = (LinearLayout) bindings[8];
    this.promoCodeText = (TextView) bindings[9];
    this.discountText = (TextView) bindings[10];
    this.totalText = (TextView) bindings[11];
    // Clears the tag on each mapped view, including the root, after mapBindings has found it.
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    // Queues the first pass, which binds nothing until a model is set, because executeBindings
    // returns while mUser is null.
    invalidateAll();
  }

  public void setUser(@Nullable PpobHistoryItemViewModel user) {
    // Registers the model as local field 0 so that its change callbacks reach onFieldChange with
    // that id. Passing null drops the earlier registration.
    updateRegistration(0, user);
    this.mUser = user;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under BR.viewModel, the same id that setVariable dispatches on.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public PpobHistoryItemViewModel getUser() {
    return mUser;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so after this call only bit 0x2 is set, and executeBindings still
      // treats that bit as dirty.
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
      setUser((PpobHistoryItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change reported by the registered model sets bit 0x1. Returning true tells the base
    // class to schedule a rebind.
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
      // The snapshot and clear happen under the lock, so a setUser that runs during the pass sets
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PpobHistoryItemViewModel user = mUser;
    // Either bit triggers a full rewrite of every bound view. Example: after construction the
    // flags are 0x2, and 0x2 & 0x3 = 2, but with no model the pass returns. A later setUser gives
    // 0x1, and 0x1 & 0x3 = 1, so all views are filled. With a null model the views keep their
    // previous values.
    if ((dirtyFlags & 0x3L) == 0 || user == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.statusText, user.getStatusText());
    // The colour is rewritten on every pass alongside the text, because the view keeps whatever
    // colour the previous model gave it.
    this.statusText.setTextColor(user.getStatusColor());
    TextViewBindingAdapter.setText(this.trxIdText, user.getTrxId());
    TextViewBindingAdapter.setText(this.dateText, user.getFormattedDate());
    TextViewBindingAdapter.setText(this.msisdnText, user.getMsisdn());
    TextViewBindingAdapter.setText(this.nameText, user.getCustomerName());
    TextViewBindingAdapter.setText(this.priceText, user.getPriceText());
    TextViewBindingAdapter.setText(this.adminFeeText, user.getAdminFeeText());
    // The promo row is shown or hidden by the model's visibility value. The promo code and
    // discount texts below are still written while it is hidden.
    this.promoLayout.setVisibility(user.getPromoVisibility());
    TextViewBindingAdapter.setText(this.promoCodeText, user.getPromoCode());
    TextViewBindingAdapter.setText(this.discountText, user.getDiscountText());
    TextViewBindingAdapter.setText(this.totalText, user.getTotalText());
  }
}
