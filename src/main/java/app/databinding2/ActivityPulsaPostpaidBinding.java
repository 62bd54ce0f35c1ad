package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_pulsa_postpaid to a PulsaPostpaidViewModel, as the data-binding compiler writes it; views in slots 1-2. */
public class ActivityPulsaPostpaidBinding extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    public ActivityPulsaPostpaidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPulsaPostpaidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
            setFormModel((app.viewmodel.PulsaPostpaidViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFormModel(@Nullable app.viewmodel.PulsaPostpaidViewModel formModel) {
        updateRegistration(0, formModel);
        this.formModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        app.viewmodel.PulsaPostpaidViewModel formModel = this.formModel;
        if ((dirtyFlags & 0x3L) != 0 && formModel != null) {
            updateRegistration(1, formModel.customerName);
            updateRegistration(2, formModel.phoneNumber2);
            updateRegistration(3, formModel.costText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, formModel.customerName.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, formModel.phoneNumber2.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, formModel.costText.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, () -> {
                if (this.formModel != null) this.formModel.customerName.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView3, null, null, null, () -> {
                if (this.formModel != null) this.formModel.phoneNumber2.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3));
            });
            submitButton.setOnClickListener(view -> {
                if (this.formModel != null) this.formModel.onPayNow(view);
            });
        }
    }
}
