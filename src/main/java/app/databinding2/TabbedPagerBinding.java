/*
 * Holds the tabbed pager layout. The constructor maps four slots, passes the three id-bearing
 * views from slots 1 to 3 to the base class, clears the root's tag and then invalidates.
 * setVariable accepts id 27 for an EmptyStateViewModel, and onFieldChange can set bit 0x1 for
 * local field 0. executeBindings only clears the bits and writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.gold.history.EmptyStateViewModel;

import com.google.android.material.tabs.TabLayout;
import com.dallarel.android.R;

public class TabbedPagerBinding extends FragmentGoldTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_empty, 1);
        sViewsWithIds.put(R.id.shadow_view, 2);
        sViewsWithIds.put(R.id.pager_content, 3);
    }
	// views
    @NonNull
    public final LinearLayout rootLayout;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TabbedPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root and 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, index 0, which is the one onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x1 is left for model change notifications.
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
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
            // Only id 27 is accepted; any other id returns false so the caller knows the variable
            // is not part of this layout.
            if (27 == variableId) {
                setViewModel((EmptyStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmptyStateViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EmptyStateViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(EmptyStateViewModel OldViewModel, int fieldId) {
        // fieldId 0 marks a whole-object change. Any other id returns false, so no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all that is needed for hasPendingBindings to return false.
            mDirtyFlags = 0;
        }
    }
}
