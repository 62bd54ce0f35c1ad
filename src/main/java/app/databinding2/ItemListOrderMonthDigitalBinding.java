package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import app.viewmodel.MonthItemViewModel;

/**
 * Binding of item_list_order_month_digital: a month's header label over its RecyclerView of
 * orders, holding a MonthItemViewModel.
 */
public class ItemListOrderMonthDigitalBinding extends ViewDataBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler_list, 2);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textLabel;

  @Bindable
  public MonthItemViewModel mRecyclerTextViewModel;

  public ItemListOrderMonthDigitalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public ItemListOrderMonthDigitalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.textLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ItemListOrderMonthDigitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.textLabel = textLabel;
  }

  public void setRecyclerTextViewModel(@Nullable MonthItemViewModel recyclerTextViewModel) {
    updateRegistration(0, recyclerTextViewModel);
    this.mRecyclerTextViewModel = recyclerTextViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dallarel.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (com.dallarel.android.BR.viewModel == variableId) {
      setRecyclerTextViewModel((MonthItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MonthItemViewModel viewModel = mRecyclerTextViewModel;
    String monthHeader = null;
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      monthHeader = viewModel.getMonthHeader();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, monthHeader);
    }
  }

  /**
   * Returns the stored view model as it is, and null before any has been set.
   */
  @Nullable
  public MonthItemViewModel getRecyclerTextViewModel() {
    return mRecyclerTextViewModel;
  }
}
