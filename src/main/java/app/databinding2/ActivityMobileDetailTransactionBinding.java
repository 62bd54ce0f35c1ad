package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_mobile_detail_transaction to a PostpaidReceiptPresenter, as the data-binding compiler writes it; views in slots 1-10. */
public class ActivityMobileDetailTransactionBinding extends MobileDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMobileDetailTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMobileDetailTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.brandIcon.setTag(null);
        this.skuNameText.setTag(null);
        this.msisdnText.setTag(null);
        this.customerNameText.setTag(null);
        this.transactionIdText.setTag(null);
        this.paymentMethodText.setTag(null);
        this.adminFeeText.setTag(null);
        this.totalText.setTag(null);
        this.moreInfoButton.setTag(null);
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
            setViewModel((app.melsato.detail.PostpaidReceiptPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melsato.detail.PostpaidReceiptPresenter viewModel) {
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
        app.melsato.detail.PostpaidReceiptPresenter viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            brandIcon.setImageResource(viewModel.getBrandIconRes());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(skuNameText, viewModel.getSkuName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(msisdnText, viewModel.getMsisdn());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(customerNameText, viewModel.getCustomerName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(transactionIdText, viewModel.getTransactionId());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(paymentMethodText, viewModel.getPaymentMethodLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(adminFeeText, viewModel.getAdminFeeText());
            adminFeeText.setVisibility(viewModel.getAdminVisibility());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, viewModel.getTotalText());
            moreInfoButton.setOnClickListener(viewModel::onMoreInfo);
        }
    }
}
