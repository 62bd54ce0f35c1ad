/*
 * Binds a ConfirmationPresenterImpl's ObservableFields to a payment summary layout: nine text
 * fields, one visibility field and four click actions. setItem observes the presenter itself, and
 * executeBindings registers each presenter field in its own slot. A field change therefore reaches
 * onFieldChange, which routes it by slot to a handler that ORs in that slot's bit and schedules a
 * rebind. executeBindings then rereads only the fields whose own bit, or the presenter or
 * full-rebind bit, is set, and writes them to their views. The four nested listener instances are
 * created once per binding and repointed at the current presenter whenever the presenter changes.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallarel.android.R;

/**
 * Binds a ConfirmationPresenterImpl to the summary views. Each observable slot 0–9 owns one dirty bit
 * from 0x1 to 0x200. Bit 0x400 marks a presenter change and 0x800 marks a full rebind. A view is
 * rewritten only when one of its bits is set.
 */
public class PaymentSummaryBinding extends FrameListBinding {
    /**
     * Null because the layout has no includes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to binding-array slots 14–22 for views located by id instead of a binding tag.
     * Most of these slots go straight to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.ll_header, 14);
        // This entry uses a literal resource id. Slot 15 receives the ImageView passed second to
        // the superclass.
        VIEWS_WITH_IDS.put(2131362416, 15);
        VIEWS_WITH_IDS.put(R.id.rv_info, 16);
        VIEWS_WITH_IDS.put(R.id.fl_promo, 17);
        VIEWS_WITH_IDS.put(R.id.ll_remove_promo, 18);
        VIEWS_WITH_IDS.put(R.id.ll_info, 19);
        VIEWS_WITH_IDS.put(R.id.ll_penalty, 20);
        VIEWS_WITH_IDS.put(R.id.ll_admin, 21);
        VIEWS_WITH_IDS.put(R.id.txt_handling, 22);
    }
    
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The view names do not follow their content: executeBindings decides which field each view
     * shows, for example totalText gets title and adminText gets totalLabel.
     */
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView penaltyText;
    @NonNull
    public final android.widget.TextView handlingText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton payNowButton;
    @NonNull
    public final android.widget.TextView promoText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton moreInfoButton;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView adminText;
    @NonNull
    public final android.widget.ImageView removePromoButton;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    public PaymentSummaryBinding.AddPromoClickListener addPromoListener;
    /**
     * Listener instances stay null until the first bind with a non-null presenter. After that they
     * are reused across rebinds, with only their presenter swapped.
     */
    public PaymentSummaryBinding.PayNowClickListener payNowListener;
    public PaymentSummaryBinding.MoreInfoClickListener moreInfoListener;
    public PaymentSummaryBinding.RemovePromoClickListener removePromoListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x800 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public PaymentSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0–13 are tagged views read in the constructor, and 14–22 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }
    public PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local observable slots: 0–9 for the presenter's fields and 10 for the presenter
        // itself.
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[22]
            );
        // footerLayout is the superclass view from slot 4 and later carries the add-promo
        // listener. Clearing the tags drops the binding markers once mapping is done.
        this.footerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[1];
        this.totalText.setTag(null);
        this.penaltyText = (android.widget.TextView) bindings[10];
        this.penaltyText.setTag(null);
        this.handlingText = (android.widget.TextView) bindings[11];
        this.handlingText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[12];
        this.discountText.setTag(null);
        this.payNowButton = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.payNowButton.setTag(null);
        this.promoText = (android.widget.TextView) bindings[2];
        this.promoText.setTag(null);
        this.moreInfoButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.moreInfoButton.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.adminText = (android.widget.TextView) bindings[6];
        this.adminText.setTag(null);
        this.removePromoButton = (android.widget.ImageView) bindings[7];
        this.removePromoButton.setTag(null);
        this.infoText = (android.widget.TextView) bindings[8];
        this.infoText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x800 is in every read and write mask, so one full
                // pass refreshes every view, registration and listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own bits decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 27 belongs to this layout; every other id returns false.
            if (27 == variableId) {
                setItem((app.melsato.confirmation.ConfirmationPresenterImpl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.melsato.confirmation.ConfirmationPresenterImpl ViewModel) {
        // Observing the presenter in slot 10 means its whole-object notifications set 0x400.
        // Passing null removes the previous presenter's observation.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask, so a new presenter rereads all ten fields and repoints the
            // four listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a slot registered in executeBindings, and the handler names do not match
        // the fields. Slot 0 carries amountLabel, 1 priceLabel, 2 promoLabel, 3 detailsVisibility,
        // 4 penaltyLabel, 5 customerId, 6 discountLabel, 7 adminFeeLabel, 8 totalLabel, 9 title
        // and 10 the presenter.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onInfoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onHandlingChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDiscountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAdminChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onPayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onItemChanged((app.melsato.confirmation.ConfirmationPresenterImpl) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole field changed. Slot 0 holds amountLabel, and its bit 0x1 gates
        // only the titleText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInfoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoLabel, int fieldId) {
        // Slot 1 holds priceLabel; bit 0x2 gates only the infoText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountLabel, int fieldId) {
        // Slot 2 holds promoLabel; bit 0x4 gates only the amountText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        // Slot 3 holds detailsVisibility; bit 0x8 gates only moreInfoButton's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHandlingChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHandlingLabel, int fieldId) {
        // Slot 4 holds penaltyLabel; bit 0x10 gates only the promoText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelId, int fieldId) {
        // Slot 5 holds customerId; bit 0x20 gates only the handlingText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDiscountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountLabel, int fieldId) {
        // Slot 6 holds discountLabel; bit 0x40 gates only the penaltyText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdminChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAdminFeeLabel, int fieldId) {
        // Slot 7 holds adminFeeLabel; bit 0x80 gates only the discountText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalLabel, int fieldId) {
        // Slot 8 holds totalLabel; bit 0x100 gates only the adminText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomerId, int fieldId) {
        // Slot 9 holds title; bit 0x200 gates only the totalText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemChanged(app.melsato.confirmation.ConfirmationPresenterImpl item, int fieldId) {
        // A whole-presenter notification sets the same bit as setItem, so every field is reread
        // and every listener repointed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock, so bits set by field callbacks during
        // this pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelAdminFeeLabelGet = null;
        java.lang.String viewModelTotalLabelGet = null;
        java.lang.String viewModelDiscountLabelGet = null;
        java.lang.String viewModelPriceLabelGet = null;
        java.lang.String viewModelPromoLabelGet = null;
        java.lang.String viewModelAmountLabelGet = null;
        // Locals default to null or 0. With a null presenter every text view is cleared, every
        // listener is removed, and visibility gets 0, which is View.VISIBLE.
        app.melsato.confirmation.ConfirmationPresenterImpl item = viewModel;
        int viewModelVisibilityGet = 0;
        app.databinding2.PaymentSummaryBinding.RemovePromoClickListener itemRemovePromoAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelId = null;
        app.databinding2.PaymentSummaryBinding.MoreInfoClickListener itemMoreInfoAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
        app.databinding2.PaymentSummaryBinding.AddPromoClickListener itemAddPromoAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountLabel = null;
        java.lang.String viewModelHandlingLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdminFeeLabel = null;
        app.databinding2.PaymentSummaryBinding.PayNowClickListener itemPayNowAndroidViewViewOnClickListener = null;
        java.lang.String viewModelIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHandlingLabel = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromoLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xfff is every defined bit. Each inner mask combines one field bit with 0x400 and 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Listeners depend only on the presenter, so they are rebuilt only for 0x400 or 0x800.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // Lazy creation keeps one instance per listener type. setValue repoints it at
                    // the current presenter and returns that same instance.
                    if (item != null) {
                        // read viewModel::removePromo
                        itemRemovePromoAndroidViewViewOnClickListener = (((removePromoListener == null) ? (removePromoListener = new app.databinding2.PaymentSummaryBinding.RemovePromoClickListener()) : removePromoListener).setValue(item));
                        // read viewModel::addPromo
                        itemAddPromoAndroidViewViewOnClickListener = (((addPromoListener == null) ? (addPromoListener = new app.databinding2.PaymentSummaryBinding.AddPromoClickListener()) : addPromoListener).setValue(item));
                        // read viewModel::payNow
                        itemPayNowAndroidViewViewOnClickListener = (((payNowListener == null) ? (payNowListener = new app.databinding2.PaymentSummaryBinding.PayNowClickListener()) : payNowListener).setValue(item));
                        // read viewModel::moreInfo
                        itemMoreInfoAndroidViewViewOnClickListener = (((moreInfoListener == null) ? (moreInfoListener = new app.databinding2.PaymentSummaryBinding.MoreInfoClickListener()) : moreInfoListener).setValue(item));
                    }
            }
            // Example: only detailsVisibility changed, so the flags are 0x8. 0x8 & 0xc08 is
            // nonzero, so this block and the moreInfoButton write run. Every other mask, such as
            // 0xc10, misses, and the other views stay as they are.
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (item != null) {
                        // read viewModel.visibility
                        viewModelVisibility = item.detailsVisibility;
                    }
                    // Re-registering on every read moves the observation to the current
                    // presenter's field, or drops it when the field or presenter is null.
                    updateRegistration(3, viewModelVisibility);


                    // safeUnbox turns a null Integer into 0.
                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility.get());
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (item != null) {
                        // read viewModel.handlingLabel
                        viewModelHandlingLabel = item.penaltyLabel;
                    }
                    updateRegistration(4, viewModelHandlingLabel);


                    if (viewModelHandlingLabel != null) {
                        // read viewModel.handlingLabel.get()
                        viewModelHandlingLabelGet = viewModelHandlingLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (item != null) {
                        // read viewModel.id
                        viewModelId = item.customerId;
                    }
                    updateRegistration(5, viewModelId);


                    if (viewModelId != null) {
                        // read viewModel.id.get()
                        viewModelIdGet = viewModelId.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (item != null) {
                        // read viewModel.discountLabel
                        viewModelDiscountLabel = item.discountLabel;
                    }
                    updateRegistration(6, viewModelDiscountLabel);


                    if (viewModelDiscountLabel != null) {
                        // read viewModel.discountLabel.get()
                        viewModelDiscountLabelGet = viewModelDiscountLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (item != null) {
                        // read viewModel.adminFeeLabel
                        viewModelAdminFeeLabel = item.adminFeeLabel;
                    }
                    updateRegistration(7, viewModelAdminFeeLabel);


                    if (viewModelAdminFeeLabel != null) {
                        // read viewModel.adminFeeLabel.get()
                        viewModelAdminFeeLabelGet = viewModelAdminFeeLabel.get();
                    }
            }
            // 0xd00 pairs bit 0x100 (totalLabel, slot 8) with the presenter and full-rebind bits.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (item != null) {
                        // read viewModel.totalLabel
                        viewModelTotalLabel = item.totalLabel;
                    }
                    updateRegistration(8, viewModelTotalLabel);


                    if (viewModelTotalLabel != null) {
                        // read viewModel.totalLabel.get()
                        viewModelTotalLabelGet = viewModelTotalLabel.get();
                    }
            }
            // 0xe00 pairs bit 0x200 (title, slot 9) with the presenter and full-rebind bits.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (item != null) {
                        // read viewModel.title
                        viewModelTitle = item.title;
                    }
                    updateRegistration(9, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The registration here puts amountLabel in slot 0, which is the slot onFieldChange
            // sends to onTitleChanged. Routing goes by slot, so its bit 0x1 refreshes amountLabel.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (item != null) {
                        // read viewModel.amountLabel
                        viewModelAmountLabel = item.amountLabel;
                    }
                    updateRegistration(0, viewModelAmountLabel);


                    if (viewModelAmountLabel != null) {
                        // read viewModel.amountLabel.get()
                        viewModelAmountLabelGet = viewModelAmountLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (item != null) {
                        // read viewModel.priceLabel
                        viewModelPriceLabel = item.priceLabel;
                    }
                    updateRegistration(1, viewModelPriceLabel);


                    if (viewModelPriceLabel != null) {
                        // read viewModel.priceLabel.get()
                        viewModelPriceLabelGet = viewModelPriceLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (item != null) {
                        // read viewModel.promoLabel
                        viewModelPromoLabel = item.promoLabel;
                    }
                    updateRegistration(2, viewModelPromoLabel);


                    if (viewModelPromoLabel != null) {
                        // read viewModel.promoLabel.get()
                        viewModelPromoLabelGet = viewModelPromoLabel.get();
                    }
            }
        }

        // Applied together, so all four click targets point at the same presenter, or all are
        // cleared.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Tapping the footer layout triggers add-promo.
            this.footerLayout.setOnClickListener(itemAddPromoAndroidViewViewOnClickListener);
            this.payNowButton.setOnClickListener(itemPayNowAndroidViewViewOnClickListener);
            this.moreInfoButton.setOnClickListener(itemMoreInfoAndroidViewViewOnClickListener);
            this.removePromoButton.setOnClickListener(itemRemovePromoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // totalText displays the title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyText, viewModelDiscountLabelGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // handlingText displays customerId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handlingText, viewModelIdGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelAdminFeeLabelGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // promoText displays penaltyLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoText, viewModelHandlingLabelGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The value from the field goes straight to setVisibility; a null field yields 0 and
            // leaves the button visible.
            this.moreInfoButton.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPromoLabelGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // adminText displays totalLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminText, viewModelTotalLabelGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // titleText displays amountLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAmountLabelGet);
        }
    }
    /**
     * Holds one presenter and hands the clicked view to one presenter method.
     */
    public static class AddPromoClickListener implements android.view.View.OnClickListener {
        public app.melsato.confirmation.ConfirmationPresenterImpl value;
        public AddPromoClickListener setValue(app.melsato.confirmation.ConfirmationPresenterImpl value) {
            this.value = value;
            // A null presenter returns null, so the view gets no listener rather than one without
            // a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is assigned before the view receives this listener, because executeBindings
            // calls setValue with a non-null presenter first.
            this.value.onAddPromo(arg0); 
        }
    }
    /**
     * Same pattern as AddPromoClickListener, attached to moreInfoButton.
     */
    public static class MoreInfoClickListener implements android.view.View.OnClickListener {
        public app.melsato.confirmation.ConfirmationPresenterImpl value;
        public MoreInfoClickListener setValue(app.melsato.confirmation.ConfirmationPresenterImpl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreInfo(arg0); 
        }
    }
    /**
     * Same pattern, attached to payNowButton.
     */
    public static class PayNowClickListener implements android.view.View.OnClickListener {
        public app.melsato.confirmation.ConfirmationPresenterImpl value;
        public PayNowClickListener setValue(app.melsato.confirmation.ConfirmationPresenterImpl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPayNow(arg0); 
        }
    }
    /**
     * Same pattern, attached to removePromoButton.
     */
    public static class RemovePromoClickListener implements android.view.View.OnClickListener {
        public app.melsato.confirmation.ConfirmationPresenterImpl value;
        public RemovePromoClickListener setValue(app.melsato.confirmation.ConfirmationPresenterImpl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemovePromo(arg0); 
        }
    }
}
