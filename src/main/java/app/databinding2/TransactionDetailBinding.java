/*
 * Shows the detail of one PLN postpaid point-history transaction. The constructor maps 12 slots,
 * passes slots 0, 5 and 8 to the base class and clears every bound view's tag before the first
 * invalidate. setViewModel observes the model as local field 0 and stores it, and onFieldChange
 * routes that field's whole-object notifications to onChangeViewModel. executeBindings reads every
 * getter once and writes nine texts, one text colour and the visibility of the divider and the
 * details container.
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

import app.viewmodel.PlnPostpaidDetailPointHistoryViewModel;

/**
 * Binds one PlnPostpaidDetailPointHistoryViewModel onto the transaction detail views. Bit 0x1 marks a model change
 * and bit 0x2 a full invalidate; executeBindings tests 0x3, so either bit rewrites every view.
 */
public class TransactionDetailBinding extends ActivityPlnPostpaidDetailPointHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
	// views
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView referenceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView noteText;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TransactionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, and every one of them is read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable local field that setViewModel registers as index 0.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[10];
        this.dateText.setTag(null);
        this.referenceText = (TextView) bindings[11];
        this.referenceText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.feeText = (TextView) bindings[3];
        this.feeText.setTag(null);
        this.totalText = (TextView) bindings[4];
        this.totalText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[7];
        this.detailsContainer.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        // skuText, supplierText and rootLayout are base-class fields filled by the super call from
        // slots 0, 5 and 8.
        this.skuText.setTag(null);
        this.supplierText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (27 == variableId) {
                setViewModel((PlnPostpaidDetailPointHistoryViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlnPostpaidDetailPointHistoryViewModel ViewModel) {
        // Moves the observer from any previous model to this one. A null model only drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 27, the same id setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlnPostpaidDetailPointHistoryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PlnPostpaidDetailPointHistoryViewModel OldViewModel, int fieldId) {
        // fieldId 0 means every property changed, as sent by notifyChange. Other ids return false
        // and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a change that arrives during the bind
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceText2 = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelAdminFeeText = null;
        java.lang.String viewModelTransactionId = null;
        java.lang.String viewModelTotalText = null;
        java.lang.String viewModelFormattedDate = null;
        java.lang.String viewModelSkuName = null;
        java.lang.String viewModelSupplierCode = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelStatusColor = 0;
        // Stays false when viewModel is null, which leaves the divider and the details container
        // GONE.
        boolean viewModelIsPlnSuccessful = false;
        int viewModelIsPlnSuccessfulViewVISIBLEViewGONE = 0;
        app.viewmodel.PlnPostpaidDetailPointHistoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, every string stays null and statusColor stays 0, so the texts are
            // cleared and the status text gets a fully transparent colour.
            if (viewModel != null) {
                // read viewModel.priceText
                viewModelPriceText2 = viewModel.getPriceText();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // read viewModel.adminFeeText
                viewModelAdminFeeText = viewModel.getAdminFeeText();
                // read viewModel.transactionId
                viewModelTransactionId = viewModel.getTransactionId();
                // read viewModel.isPlnSuccessful
                viewModelIsPlnSuccessful = viewModel.isPlnSuccessful();
                // read viewModel.totalText
                viewModelTotalText = viewModel.getTotalText();
                // read viewModel.formattedDate
                viewModelFormattedDate = viewModel.getFormattedDate();
                // read viewModel.skuName
                viewModelSkuName = viewModel.getSkuName();
                // read viewModel.supplierCode
                viewModelSupplierCode = viewModel.getSupplierCode();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.statusColor
                viewModelStatusColor = viewModel.getStatusColor();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsPlnSuccessful) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read viewModel.isPlnSuccessful ? View.VISIBLE : View.GONE
            viewModelIsPlnSuccessfulViewVISIBLEViewGONE = ((viewModelIsPlnSuccessful) ? (View.VISIBLE) : (View.GONE));
        }
        // Same 0x3 mask as the read block, so views are written only in a pass that has just read
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelAdminFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, viewModelTotalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
            // The int is used directly as a colour, so getStatusColor must return a resolved ARGB
            // value and not a resource id.
            this.statusText.setTextColor(viewModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, viewModelTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelFormattedDate);
            // isPlnSuccessful true gives View.VISIBLE (0) to the divider and the details
            // container, and false gives View.GONE (8), which hides both and frees their space.
            this.divider.setVisibility(viewModelIsPlnSuccessfulViewVISIBLEViewGONE);
            this.detailsContainer.setVisibility(viewModelIsPlnSuccessfulViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelPriceText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, viewModelSkuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, viewModelSupplierCode);
        }
    }
}
