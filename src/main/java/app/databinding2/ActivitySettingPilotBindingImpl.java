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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;
import com.google.android.material.chip.ChipGroup;

import app.pilot.profile.PilotEditViewModel;

/**
 * Binding of activity_setting_pilot: the name field bound to the model's fullName and the phone field
 * to its contact; the activity fills the drone fields itself.
 * Bits: 0x1 fullName, 0x2 contact, 0x4 filterState, 0x8 all.
 */
public class ActivitySettingPilotBindingImpl extends ActivitySettingPilotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_merk, 3);
        sViewsWithIds.put(R.id.et_type, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
        sViewsWithIds.put(R.id.chip_location, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.sw_refresh, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }

    public long mDirtyFlags = -1L;

    public ActivitySettingPilotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySettingPilotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatButton) bindings[5], (ChipGroup) bindings[6],
                (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4],
                (CoordinatorLayout) bindings[0], (FrameLayout) bindings[7], (SwipeRefreshLayout) bindings[8],
                (TextView) bindings[9]);
        this.coordinator.setTag(null);
        this.etAlternativePhone.setTag(null);
        this.etFullName.setTag(null);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PilotEditViewModel filterState = this.filterState;
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> fullName = filterState != null ? filterState.getFullName() : null;
            updateLiveDataRegistration(0, fullName);
            TextViewBindingAdapter.setText(this.etFullName, fullName != null ? fullName.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> contact = filterState != null ? filterState.getContact() : null;
            updateLiveDataRegistration(1, contact);
            TextViewBindingAdapter.setText(this.etAlternativePhone, contact != null ? contact.getValue() : null);
        }
    }
}
