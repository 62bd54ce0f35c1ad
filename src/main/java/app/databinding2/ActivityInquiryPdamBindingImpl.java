package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_inquiry_pdam to a PdamPaymentViewModel, as the data-binding compiler writes it; views in slots 1-4. */
public class ActivityInquiryPdamBindingImpl extends ActivityInquiryPdamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityInquiryPdamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInquiryPdamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerNameText.setTag(null);
        this.msisdnInput.setTag(null);
        this.recipientNoInput.setTag(null);
        this.submitButton.setTag(null);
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
            setValue((app.melsato.pdam.PdamPaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setValue(@Nullable app.melsato.pdam.PdamPaymentViewModel value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId <= 2) {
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
        app.melsato.pdam.PdamPaymentViewModel value = this.mValue;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            updateRegistration(0, value.getCustomerName());
            updateRegistration(1, value.getCustomerNumber());
            updateRegistration(2, value.getPhoneNumber());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(customerNameText, value.getCustomerName().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(msisdnInput, value.getCustomerNumber().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(recipientNoInput, value.getPhoneNumber().get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(msisdnInput, null, null, null, () -> {
                if (mValue != null) mValue.getCustomerNumber().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(msisdnInput));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(recipientNoInput, null, null, null, () -> {
                if (mValue != null) mValue.getPhoneNumber().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recipientNoInput));
            });
            submitButton.setOnClickListener(view -> {
                if (mValue != null) mValue.submitInquiry();
            });
        }
    }
}
