package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_telkom to a InquiryViewModel, as the data-binding compiler writes it; views in slots 1-3. */
public class ActivityTelkomBinding extends AutoCompleteFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTelkomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTelkomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.originField.setTag(null);
        this.destinationField.setTag(null);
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
            setItem((app.melsato.provider.view.InquiryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable app.melsato.provider.view.InquiryViewModel item) {
        updateRegistration(0, item);
        this.item = item;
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
        app.melsato.provider.view.InquiryViewModel item = this.item;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            updateRegistration(1, item.getCustomerNo());
            updateRegistration(2, item.getPhoneNo());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(originField, item.getCustomerNo().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(destinationField, item.getPhoneNo().get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(originField, null, null, null, () -> {
                if (this.item != null) this.item.getCustomerNo().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originField));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(destinationField, null, null, null, () -> {
                if (this.item != null) this.item.getPhoneNo().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(destinationField));
            });
            submitButton.setOnClickListener(view -> {
                if (this.item != null) this.item.onCheckNow(view);
            });
        }
    }
}
