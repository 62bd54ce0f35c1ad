package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;
import com.google.android.material.chip.ChipGroup;

import app.pilot.profile.PilotEditViewModel;

/** Binding of activity_setting_pilot: the form's views by id; the activity fills them itself. */
public class ActivitySettingPilotBinding extends FilterFormBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_alternative_phone, 1);
        sViewsWithIds.put(R.id.et_full_name, 2);
        sViewsWithIds.put(R.id.et_merk, 3);
        sViewsWithIds.put(R.id.et_type, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
        sViewsWithIds.put(R.id.chip_location, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.sw_refresh, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }

    public long mDirtyFlags = -1L;

    public ActivitySettingPilotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySettingPilotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (ChipGroup) bindings[6],
                (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4],
                (CoordinatorLayout) bindings[0], (FrameLayout) bindings[7], (SwipeRefreshLayout) bindings[8],
                (TextView) bindings[9]);
        this.coordinator.setTag(null);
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
        if (27 == variableId) {
            setFilterState((PilotEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFilterState(@Nullable PilotEditViewModel filterState) {
        this.filterState = filterState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
