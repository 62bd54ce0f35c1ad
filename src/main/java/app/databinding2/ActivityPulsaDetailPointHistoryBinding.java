/*
 * Binds a phone credit that was paid with points onto a scroll screen. Construction maps nine
 * views. setPointHistory, or setVariable with BR.viewModel, stores and observes a
 * PulsaDetailPointHistoryViewModel. executeBindings copies the product name, reference status with
 * its colour, transaction id, date, product label and point amounts into the text views.
 * mDirtyFlags links these steps: bit 0x1 marks a new or changed model, bit 0x2 marks an
 * invalidateAll, and each pass takes and clears both under the object's lock before reading the
 * model once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.PulsaDetailPointHistoryViewModel;

/**
 * The mapper's binding for activity_pulsa_detail_point_history: one phone credit claimed with
 * points (product, status, transaction id, date, point amounts), from a PulsaDetailPointHistoryViewModel.
 */
public class ActivityPulsaDetailPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailText;

  @Bindable
  public PulsaDetailPointHistoryViewModel mPointHistory;

  /**
   * Called with localFieldCount 1, which reserves the observable slot for the point-history model.
   */
  public ActivityPulsaDetailPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.detailText = detailText;
  }

  public TextView skuNameText;
  public TextView statusText;
  public TextView trxIdText;
  public TextView dateText;
  public TextView pointPriceText;
  public TextView admFeeText;
  public TextView totalText;
  /**
   * All bits are set at first, so a pending pass is reported even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ActivityPulsaDetailPointHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are filled: the root ScrollView at 0, the detail text at 5, and the other texts
    // at 1 to 4 and 6 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  public ActivityPulsaDetailPointHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two final fields come from slots 0 and 5. The remaining fields are assigned straight
    // from the array below.
    this(bindingComponent, root, 1, (ScrollView) bindings[0], (TextView) bindings[5]);
    this.skuNameText = (TextView) bindings[1];
    this.statusText = (TextView) bindings[2];
    this.trxIdText = (TextView) bindings[3];
    this.dateText = (TextView) bindings[4];
    this.pointPriceText = (TextView) bindings[6];
    this.admFeeText = (TextView) bindings[7];
    this.totalText = (TextView) bindings[8];
    // Each mapped view, including the root, has its tag cleared once it has been located.
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    // Queues a pass that only clears the flags while no model is set.
    invalidateAll();
  }

  public void setPointHistory(@Nullable PulsaDetailPointHistoryViewModel pointHistory) {
    // The model is watched as local field 0. A null argument removes the previous watch.
    updateRegistration(0, pointHistory);
    this.mPointHistory = pointHistory;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under BR.viewModel, matching the id that setVariable accepts.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public PulsaDetailPointHistoryViewModel getPointHistory() {
    return mPointHistory;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x2 instead of adding the bit. executeBindings treats 0x1 and 0x2
      // alike.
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
      setPointHistory((PulsaDetailPointHistoryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered, so every change it reports sets bit 0x1 and asks for a
    // rebind.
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
      // Snapshot and reset happen together under the lock, so a concurrent setPointHistory leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PulsaDetailPointHistoryViewModel pointHistory = mPointHistory;
    // Example: the flags are 0x2 after construction, and 0x2 & 0x3 = 2, but the pass returns
    // because no model is set. setPointHistory adds 0x1, and the next pass writes all eight texts.
    // A null model leaves the views unchanged.
    if ((dirtyFlags & 0x3L) == 0 || pointHistory == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.skuNameText, pointHistory.getSkuName());
    TextViewBindingAdapter.setText(this.statusText, pointHistory.getReferenceStatus());
    // The colour comes from the same model as the status text and is rewritten each pass along
    // with it.
    this.statusText.setTextColor(pointHistory.getStatusColor());
    TextViewBindingAdapter.setText(this.trxIdText, pointHistory.getTrxId());
    TextViewBindingAdapter.setText(this.dateText, pointHistory.getDateText());
    // The detail text view receives the SKU label, not the SKU name, which goes to skuNameText.
    TextViewBindingAdapter.setText(this.detailText, pointHistory.getSkuLabel());
    TextViewBindingAdapter.setText(this.pointPriceText, pointHistory.getPointPriceText());
    TextViewBindingAdapter.setText(this.admFeeText, pointHistory.getAdmFeeText());
    TextViewBindingAdapter.setText(this.totalText, pointHistory.getTotalText());
  }
}
