package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_voucher_game_detail_transaction to a VoucherGameDetailViewModel, as the data-binding compiler writes it; views in slots 1-8. */
public class ActivityVoucherGameDetailTransactionBindingImpl extends ActivityVoucherGameDetailTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityVoucherGameDetailTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVoucherGameDetailTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.scrollContainer.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.footerText.setTag(null);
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
            setDetails((app.melsato.detail.VoucherGameDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDetails(@Nullable app.melsato.detail.VoucherGameDetailViewModel details) {
        updateRegistration(0, details);
        this.mDetails = details;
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
        app.melsato.detail.VoucherGameDetailViewModel details = this.mDetails;
        if ((dirtyFlags & 0x3L) != 0 && details != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, details.getSkuName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, details.getMsisdn());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, details.getVoucherCode());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, details.getTotalText());
            iconImage.setImageDrawable(details.getLogo());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            valueText.setOnClickListener(view -> {
                if (this.mDetails != null) this.mDetails.onCopyBtnClick(view);
            });
        }
    }
}
