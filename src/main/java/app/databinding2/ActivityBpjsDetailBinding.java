package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_bpjs_detail to a BpjsInquiryViewModel, as the data-binding compiler writes it; views in slots 1-8. */
public class ActivityBpjsDetailBinding extends BpjsDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityBpjsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBpjsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vaNumberText.setTag(null);
        this.customerNameText.setTag(null);
        this.vaKkNumberText.setTag(null);
        this.participantText.setTag(null);
        this.amountText.setTag(null);
        this.adminFeeText.setTag(null);
        this.totalText.setTag(null);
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
            setViewModel((app.melsato.bpjs.BpjsInquiryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melsato.bpjs.BpjsInquiryViewModel viewModel) {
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
        if (localFieldId == 0) {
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
        app.melsato.bpjs.BpjsInquiryViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(vaNumberText, viewModel.getVaNumber());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(customerNameText, viewModel.getCustomerName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(vaKkNumberText, viewModel.getVaKkNumberText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(participantText, viewModel.getParticipantText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, viewModel.getAmountText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(adminFeeText, viewModel.getAdminFeeText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, viewModel.getTotalText());
            submitButton.setOnClickListener(viewModel::onSubmit);
        }
    }
}
