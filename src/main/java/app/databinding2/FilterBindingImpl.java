/*
 * Binds a layout whose root is a LinearLayout to seven child views, which it finds through the
 * id-to-slot table, and accepts a ChooseLocationViewModel as its one variable. No expression reads
 * the view model, so executeBindings only clears the dirty bit that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.location.choose.ChooseLocationViewModel;
import com.dallarel.android.R;

public class FilterBindingImpl extends FilterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, and
    // the super constructor receives slots 1 to 7 in its own parameter order rather than in slot
    // order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelImageView, 1);
    sViewsWithIds.put(R.id.searchEditText, 2);
    sViewsWithIds.put(R.id.listRefresh, 3);
    sViewsWithIds.put(R.id.chip_location, 4);
    sViewsWithIds.put(R.id.rvLocation, 5);
    sViewsWithIds.put(R.id.tvInfo, 6);
    sViewsWithIds.put(R.id.btnClearAllFilters, 7);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public FilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the array: the root plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
        sIncludes, sViewsWithIds));
  }

  public FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.chip.ChipGroup) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is used here. Any non-zero value makes hasPendingBindings report true until
        // executeBindings resets it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27 is the only variable id this layout accepts. Any other id returns false, so the caller
    // knows the value was not applied.
    if (27 == variableId) {
      setFilter((app.ui.location.choose.ChooseLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilter(@Nullable ChooseLocationViewModel Filter) {
    // The value is stored without marking anything dirty or requesting a rebind.
    this.mFilter = Filter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
