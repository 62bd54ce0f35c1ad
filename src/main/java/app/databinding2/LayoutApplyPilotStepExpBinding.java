package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds layout_apply_pilot_step_exp: minAmount (the step's state) is the scroll view's visibility,
 * maxAmount the empty-location text's and stepAmount the location chips'.
 */
public class LayoutApplyPilotStepExpBinding extends FilterChipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.certificate_image_rv, 1);
        sViewsWithIds.put(R.id.location_view, 2);
        sViewsWithIds.put(R.id.location_chip_group, 3);
        sViewsWithIds.put(R.id.experience_et, 4);
        sViewsWithIds.put(R.id.project_image_rv, 5);
        sViewsWithIds.put(R.id.location_empty_tv, 6);
    }

    public long mDirtyFlags = -1L;

    public LayoutApplyPilotStepExpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutApplyPilotStepExpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (FrameLayout) bindings[2], (ChipGroup) bindings[3],
                (EditText) bindings[4], (RecyclerView) bindings[5], (NestedScrollView) bindings[0], (TextView) bindings[6]);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setMinAmount(@Nullable Integer minAmount) {
        this.mMinAmount = minAmount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMaxAmount(@Nullable Integer maxAmount) {
        this.mMaxAmount = maxAmount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setStepAmount(@Nullable Integer stepAmount) {
        this.mStepAmount = stepAmount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.scrollView.setVisibility(safeUnbox(mMinAmount));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.emptyText.setVisibility(safeUnbox(mMaxAmount));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.locationChipGroup.setVisibility(safeUnbox(mStepAmount));
        }
    }
}
