package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_inquiry_tv to a TvInquiryViewModel, as the data-binding compiler writes it; views in slots 1-4. */
public class ActivityInquiryTvBindingImpl extends ActivityInquiryTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityInquiryTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInquiryTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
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
            setViewModel((app.melsato.inquiry.TvInquiryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melsato.inquiry.TvInquiryViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
        app.melsato.inquiry.TvInquiryViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(1, viewModel.getCustomerNumber());
            updateRegistration(2, viewModel.getPhoneNumber());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstInput, viewModel.getCustomerNumber().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondInput, viewModel.getPhoneNumber().get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, () -> {
                if (this.viewModel != null) this.viewModel.getCustomerNumber().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, () -> {
                if (this.viewModel != null) this.viewModel.getPhoneNumber().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput));
            });
            submitButton.setOnClickListener(view -> {
                if (this.viewModel != null) this.viewModel.submitInquiry();
            });
        }
    }
}
