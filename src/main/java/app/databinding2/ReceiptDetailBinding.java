/*
 * Fills a transaction receipt from a TransactionViewModel. setViewModel registers the model as
 * observable local field 0, stores it, sets bit 0x1 and schedules a rebind, and a later
 * whole-object change notification from the model reaches onFieldChange and sets the same bit.
 * invalidateAll sets bit 0x2, and executeBindings handles either bit the same way: it reads every
 * getter once and writes all sixteen views. A single promoVisibility value shows or hides the two
 * dividers and the two promo layouts together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransactionViewModel;

public class ReceiptDetailBinding extends ReceiptDetailBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
	// views
    @NonNull
    public final TextView skuText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView adminFeeText;
    @NonNull
    public final LinearLayout promoLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView trxIdText;
    @NonNull
    public final TextView createdAtText;
    @NonNull
    public final TextView msisdnText;
    @NonNull
    public final TextView paymentPeriodText;
    @NonNull
    public final LinearLayout promoCodeLayout;
    @NonNull
    public final TextView promoCodeText;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReceiptDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 is the ScrollView root and 1 to 16 are the bound views, each read by
        // index in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ReceiptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the one setViewModel registers the model
        // under as field 0.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[0]
            , (TextView) bindings[6]
            );
        this.skuText = (TextView) bindings[1];
        this.skuText.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.firstDivider.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.adminFeeText = (TextView) bindings[12];
        this.adminFeeText.setTag(null);
        this.promoLayout = (LinearLayout) bindings[13];
        this.promoLayout.setTag(null);
        this.discountText = (TextView) bindings[14];
        this.discountText.setTag(null);
        this.secondDivider = (View) bindings[15];
        this.secondDivider.setTag(null);
        this.totalText = (TextView) bindings[16];
        this.totalText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.trxIdText = (TextView) bindings[3];
        this.trxIdText.setTag(null);
        this.createdAtText = (TextView) bindings[4];
        this.createdAtText.setTag(null);
        this.msisdnText = (TextView) bindings[5];
        this.msisdnText.setTag(null);
        this.paymentPeriodText = (TextView) bindings[7];
        this.paymentPeriodText.setTag(null);
        this.promoCodeLayout = (LinearLayout) bindings[8];
        this.promoCodeLayout.setTag(null);
        this.promoCodeText = (TextView) bindings[9];
        this.promoCodeText.setTag(null);
        // customerNameText and rootLayout come from the base class, which got slots 0 and 6 in the
        // super call, so their tags are cleared here with the rest.
        this.customerNameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate marker, kept apart from the model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
            // Only id 27 is accepted, the same id setViewModel passes to notifyPropertyChanged.
            if (27 == variableId) {
                setViewModel((TransactionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable TransactionViewModel ViewModel) {
        // Moves the observer from any previous model to this one. Passing null only drops the old
        // registration, and the next bind writes the default values.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other index returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TransactionViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(TransactionViewModel OldViewModel, int fieldId) {
        // fieldId 0 is the data binding id for a change to every property, as sent by
        // notifyChange. Single-property notifications carry another id and are ignored here, so
        // the receipt refreshes only on a whole-object change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the bind
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentPeriod = null;
        java.lang.String viewModelDiscountText = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelAdminFee = null;
        java.lang.String viewModelCustomerId = null;
        // These defaults remain when viewModel is null. Null strings clear the texts, 0 equals
        // View.VISIBLE so the promo views stay shown, and colour 0 is fully transparent.
        int viewModelPromoVisibility = 0;
        java.lang.String viewModelTrxId = null;
        java.lang.String viewModelFormattedTotal = null;
        java.lang.String viewModelCreatedAtText = null;
        java.lang.String viewModelSkuName = null;
        int viewModelStatusColor = 0;
        java.lang.String viewModelPromoCode = null;
        java.lang.String viewModelCustomerName = null;
        app.viewmodel.TransactionViewModel viewModel = this.viewModel;

        // 0x3 means the model was set or changed (0x1) or a full invalidate happened (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.paymentPeriod
                viewModelPaymentPeriod = viewModel.getPaymentPeriod();
                // read viewModel.discountText
                viewModelDiscountText = viewModel.getDiscountText();
                // read viewModel.price
                viewModelPrice = viewModel.getPrice();
                // read viewModel.statusText
                viewModelStatusText = viewModel.getStatusText();
                // read viewModel.adminFee
                viewModelAdminFee = viewModel.getAdminFee();
                // read viewModel.msisdn
                viewModelCustomerId = viewModel.getMsisdn();
                // read viewModel.promoVisibility
                viewModelPromoVisibility = viewModel.getPromoVisibility();
                // read viewModel.trxId
                viewModelTrxId = viewModel.getTrxId();
                // read viewModel.formattedTotal
                viewModelFormattedTotal = viewModel.getFormattedTotal();
                // read viewModel.createdAtText
                viewModelCreatedAtText = viewModel.getCreatedAtText();
                // read viewModel.skuName
                viewModelSkuName = viewModel.getSkuName();
                // read viewModel.statusColor
                viewModelStatusColor = viewModel.getStatusColor();
                // read viewModel.promoCode
                viewModelPromoCode = viewModel.getPromoCode();
                // read viewModel.customerName
                viewModelCustomerName = viewModel.getCustomerName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, viewModelSkuName);
            // One visibility int goes to firstDivider, promoLayout, secondDivider and
            // promoCodeLayout; for example, View.GONE (8) hides all four at once.
            this.firstDivider.setVisibility(viewModelPromoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminFeeText, viewModelAdminFee);
            this.promoLayout.setVisibility(viewModelPromoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText);
            this.secondDivider.setVisibility(viewModelPromoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelFormattedTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
            // The int is used directly as a colour, so getStatusColor must return a resolved ARGB
            // value and not a resource id.
            this.statusText.setTextColor(viewModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trxIdText, viewModelTrxId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, viewModelCreatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msisdnText, viewModelCustomerId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentPeriodText, viewModelPaymentPeriod);
            this.promoCodeLayout.setVisibility(viewModelPromoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoCodeText, viewModelPromoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText, viewModelCustomerName);
        }
    }
}
