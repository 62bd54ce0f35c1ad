package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_mobile_postpaid to a PhoneCheckViewModel, as the data-binding compiler writes it; views in slots 1-4. */
public class ActivityMobilePostpaidBindingImpl extends ActivityMobilePostpaidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMobilePostpaidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMobilePostpaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.customerNoEt.setTag(null);
        this.customerNoTil.setTag(null);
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
            setViewModel((app.viewmodel.PhoneCheckViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PhoneCheckViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId <= 1) {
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
        app.viewmodel.PhoneCheckViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(1, viewModel.phoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(customerNoEt, viewModel.phoneNumber.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(customerNoEt, null, null, null, () -> {
                if (mViewModel != null) mViewModel.phoneNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customerNoEt));
            });
            actionButton.setOnClickListener(view -> {
                if (mViewModel != null) mViewModel.onCheckNow(view);
            });
        }
    }
}
