/*
 * Connects a layout whose root is a LinearLayout holding one RecyclerView to
 * FragmentClaimPointBinding. It maps view index 0 to layoutRoot and index 1 (R.id.rv_claimList) to
 * the list passed to the superclass. No observable slots are registered, so the dirty flags only
 * move between the value invalidateAll stores and zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import app.points.ClaimPointViewModel;

public class ClaimListBinding extends FragmentClaimPointBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_claimList, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, and
     * executeBindings clears it to 0, which is all hasPendingBindings checks.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout layoutRoot;

    public ClaimListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views, indexes 0 and 1, into the array that the other constructor
        // unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ClaimListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        boolean variableSet = true;
        // Only variable id 27 is recognised; any other id returns false so the caller knows
        // nothing was applied.
        if (27 == variableId) {
            setViewModel((ClaimPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClaimPointViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, a binding pass only clears the flags so that hasPendingBindings
     * turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
