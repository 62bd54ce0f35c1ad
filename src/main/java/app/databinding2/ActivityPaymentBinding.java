package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PpobPaymentViewModel;

import com.dallarel.android.R;

/**
 * Binding of activity_payment: 1 the payment icon, 2 the product name, 3 the target number,
 * 4 the description, 5 the price, 6 the admin fee row with 7 its text, 8 the voucher row with
 * 9 its text, 10 the total, 11 the voucher input and 12 the voucher delete actions, 13 the pay
 * button. The view model's getters are not bindable: any change it notifies rebinds them all.
 */
public class ActivityPaymentBinding extends OverlayBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 14);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView paymentIcon;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView targetNumberText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout admFeeLayout;
    @NonNull
    public final TextView admFeeText;
    @NonNull
    public final LinearLayout voucherLayout;
    @NonNull
    public final TextView voucherText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView voucherInputButton;
    @NonNull
    public final TextView voucherDeleteButton;
    @NonNull
    public final TextView payNowButton;
    public long mDirtyFlags = -1;

    public ActivityPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (LinearLayout) bindings[14]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.contentLayout = (LinearLayout) bindings[14];
        this.paymentIcon = (ImageView) bindings[1];
        this.productNameText = (TextView) bindings[2];
        this.targetNumberText = (TextView) bindings[3];
        this.descriptionText = (TextView) bindings[4];
        this.priceText = (TextView) bindings[5];
        this.admFeeLayout = (LinearLayout) bindings[6];
        this.admFeeText = (TextView) bindings[7];
        this.voucherLayout = (LinearLayout) bindings[8];
        this.voucherText = (TextView) bindings[9];
        this.totalText = (TextView) bindings[10];
        this.voucherInputButton = (TextView) bindings[11];
        this.voucherDeleteButton = (TextView) bindings[12];
        this.payNowButton = (TextView) bindings[13];
        for (int i = 0; i < 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 != variableId) {
            return false;
        }
        setViewModel((PpobPaymentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PpobPaymentViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PpobPaymentViewModel model = this.viewModel;
        if ((dirtyFlags & 0x3L) == 0 || model == null) {
            return;
        }
        this.paymentIcon.setImageDrawable(model.getPaymentIcon());
        TextViewBindingAdapter.setText(this.productNameText, model.getProductName());
        TextViewBindingAdapter.setText(this.targetNumberText, model.getTargetNumber());
        TextViewBindingAdapter.setText(this.descriptionText, model.getDescription());
        this.descriptionText.setVisibility(model.getDescriptionVisibility());
        TextViewBindingAdapter.setText(this.priceText, model.getPriceText());
        this.admFeeLayout.setVisibility(model.getAdmFeeVisibility());
        TextViewBindingAdapter.setText(this.admFeeText, model.getAdmFeeText());
        this.voucherLayout.setVisibility(model.getVoucherTextVisibility());
        TextViewBindingAdapter.setText(this.voucherText, model.getVoucherText());
        TextViewBindingAdapter.setText(this.totalText, model.getTotalText());
        this.voucherInputButton.setVisibility(model.getVoucherInputVisibility());
        this.voucherInputButton.setOnClickListener(model::onInputVoucher);
        this.voucherDeleteButton.setVisibility(model.getDeleteVoucherVisibility());
        this.voucherDeleteButton.setOnClickListener(model::onDeleteVoucher);
        this.payNowButton.setOnClickListener(model::onPayNow);
    }
}
