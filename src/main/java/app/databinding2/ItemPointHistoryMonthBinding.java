/*
 * Binds one month block of the point history. sViewsWithIds routes R.id.month_history_list to slot
 * 2, while the header text sits in slot 1 and the root LinearLayout in slot 0. setOrder, or
 * setVariable with BR.viewModel, stores and observes a MonthHeaderViewModel. executeBindings
 * writes only the month header text. The RecyclerView is exposed as orderList, and this binding
 * never writes to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MonthHeaderViewModel;

import com.dallarel.android.BR;
import com.dallarel.android.R;

/**
 * The mapper's binding for item_point_history_month: one month of the point history, its header
 * from a MonthHeaderViewModel above the list of that month's entries.
 */
public class ItemPointHistoryMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView orderList;

  @Bindable
  public MonthHeaderViewModel mOrder;

  /**
   * The list comes before the header in the parameters, the reverse of the field order.
   */
  public ItemPointHistoryMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderList, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.orderList = orderList;
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list is located by id. The header and root are absent from this table, and their
    // tags are the ones the constructor clears.
    sViewsWithIds.put(R.id.month_history_list, 2);
  }

  public LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ItemPointHistoryMonthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root, 1 for the header, 2 for the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public ItemPointHistoryMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the month model is the single observed object.
    this(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setOrder(@Nullable MonthHeaderViewModel order) {
    // The model becomes local field 0, so its change callbacks arrive at onFieldChange with that
    // id, and null unregisters the previous one.
    updateRegistration(0, order);
    this.mOrder = order;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under BR.viewModel, the id that setVariable dispatches on.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public MonthHeaderViewModel getOrder() {
    return mOrder;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x2 rather than adding it. Either bit leads to the same header
      // write.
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
      setOrder((MonthHeaderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 is registered, so each change it reports marks bit 0x1 and causes a rebind.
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
      // The snapshot and reset share the lock, so a setOrder during the pass leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonthHeaderViewModel order = mOrder;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, but the pass returns while
    // mOrder is null. setOrder adds 0x1, and the next pass writes the header. setOrder(null)
    // clears the flags without blanking the header.
    if ((dirtyFlags & 0x3L) == 0 || order == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.headerText, order.getMonthHeader());
  }
}
