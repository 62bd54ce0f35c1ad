/*
 * Connects a PpobReceiptPresenter to a receipt layout by pushing its texts, visibilities, status
 * color, status drawable and two click handlers into the views. The constructor maps the inflated
 * tree into a 42-slot array, stores each slot in a typed field and schedules a first bind.
 * setViewModel registers the presenter for change callbacks and marks it dirty. Dirty bits live in
 * mDirtyFlags under the instance lock: setViewModel and onProductChanged set 0x1, invalidateAll
 * sets 0x2, and executeBindings snapshots and clears them, then rereads every getter when either
 * bit was set. Two cached listener stubs forward clicks to the presenter.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.R;

import app.melsato.detail.PpobReceiptPresenter;

public class ActivityPlnDetailTransactionBindingImpl extends ActivityPlnDetailTransactionBinding  {

    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can still place them; slots 39, 40 and 41 filled here are handed to the
     * superclass constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_row_separator, 39);
        sViewsWithIds.put(R.id.product_price_layout, 40);
        sViewsWithIds.put(R.id.no_token_label, 41);
    }
    // views
    @NonNull
    public final LinearLayout detailLayout;
    /**
     * Each view field is assigned once in the three-argument constructor from a fixed slot of the
     * bindings array, e.g. priceValueText from slot 38, and is never reassigned afterwards.
     */
    @NonNull
    public final TextView priceValueText;
    @NonNull
    public final LinearLayout originLayout;
    @NonNull
    public final TextView tokenText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final RelativeLayout tokenLayout;
    @NonNull
    public final TextView materialText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView originText;
    @NonNull
    public final TextView tokenValueText;
    @NonNull
    public final LinearLayout colorLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView tokenLabel;
    @NonNull
    public final LinearLayout subtitleLayout;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView skuText;
    @NonNull
    public final LinearLayout stockLayout;
    @NonNull
    public final LinearLayout brandLayout;
    @NonNull
    public final LinearLayout weightLayout;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final LinearLayout materialLayout;
    @NonNull
    public final TextView titleValue;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView priceText;
    /**
     * Receives both its click listener and its visibility from the presenter in executeBindings,
     * so it is shown and hidden independently of any row layout.
     */
    @NonNull
    public final AppCompatButton moreInfoButton;
    @NonNull
    public final TextView skuValueText;
    @NonNull
    public final TextView stockValueText;
    // variables
    public CopyClickListener copyClickListener;
    /**
     * Listener stubs cached across passes: copyClickListener above and this field stay null until
     * the first pass with a non-null presenter creates them, and later passes only rebind the same
     * instance to the current presenter instead of allocating a new one.
     */
    public MoreInfoListener moreInfoListener;

    /**
     * Replaces the bound presenter and marks it dirty; the views change only when executeBindings
     * next runs, not during this call.
     */
    @Override
    public void setViewModel(@Nullable PpobReceiptPresenter ViewModel) {
        // Registers change callbacks on the presenter under local field id 0, the id onFieldChange
        // routes to onProductChanged; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor, so this bit cannot be lost between that read and reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 27, the same id setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(27);
        // Schedules a pending rebind rather than binding synchronously.
        super.requestRebind();
    }

    /**
     * Walks the root view tree to build a 42-element array, slots 0 through 41, combining the
     * views tagged in the layout with the id table above, then defers to the array constructor.
     */
    public ActivityPlnDetailTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 is the count of observable local fields, matching the single id 0 used in
     * updateRegistration; priceView, titleView, scrollView, subtitleView and detailView are
     * inherited fields, not assigned in this class.
     */
    public ActivityPlnDetailTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (ScrollView) bindings[0]
                , (TextView) bindings[41]
                , (TextView) bindings[3]
                , (ImageView) bindings[39]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[40]
                );
        this.priceText = (TextView) bindings[37];
        // Clears the tag the view carried in the inflated layout once it has been mapped, leaving
        // the tag free; every bound view below gets the same treatment.
        this.priceText.setTag(null);
        this.originText = (TextView) bindings[36];
        this.originText.setTag(null);
        this.priceValueText = (TextView) bindings[38];
        this.priceValueText.setTag(null);
        // Inherited view field: only its tag is cleared here.
        this.priceView.setTag(null);
        this.colorLayout = (LinearLayout) bindings[27];
        this.colorLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[10];
        this.titleLayout.setTag(null);
        this.subtitleLayout = (LinearLayout) bindings[13];
        this.subtitleLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.titleValue = (TextView) bindings[12];
        this.titleValue.setTag(null);
        this.sizeLayout = (LinearLayout) bindings[29];
        this.sizeLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[17];
        this.nameLayout.setTag(null);
        this.nameText = (TextView) bindings[18];
        this.nameText.setTag(null);
        this.brandText = (TextView) bindings[20];
        this.brandText.setTag(null);
        this.originLayout = (LinearLayout) bindings[35];
        this.originLayout.setTag(null);
        this.materialText = (TextView) bindings[34];
        this.materialText.setTag(null);
        this.moreInfoButton = (AppCompatButton) bindings[21];
        this.moreInfoButton.setTag(null);
        this.titleView.setTag(null);
        this.skuText = (TextView) bindings[25];
        this.skuText.setTag(null);
        this.stockLayout = (LinearLayout) bindings[22];
        this.stockLayout.setTag(null);
        this.scrollView.setTag(null);
        this.noteText = (TextView) bindings[4];
        this.noteText.setTag(null);
        this.colorText = (TextView) bindings[28];
        this.colorText.setTag(null);
        this.materialLayout = (LinearLayout) bindings[33];
        this.materialLayout.setTag(null);
        this.stockText = (TextView) bindings[23];
        this.stockText.setTag(null);
        this.weightText = (TextView) bindings[32];
        this.weightText.setTag(null);
        this.sizeText = (TextView) bindings[30];
        this.sizeText.setTag(null);
        this.skuValueText = (TextView) bindings[26];
        this.skuValueText.setTag(null);
        this.brandLayout = (LinearLayout) bindings[19];
        this.brandLayout.setTag(null);
        this.detailText = (TextView) bindings[16];
        this.detailText.setTag(null);
        this.weightLayout = (LinearLayout) bindings[31];
        this.weightLayout.setTag(null);
        this.stockValueText = (TextView) bindings[24];
        this.stockValueText.setTag(null);
        this.subtitleText = (TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.tokenLabel = (TextView) bindings[5];
        this.tokenLabel.setTag(null);
        this.tokenLayout = (RelativeLayout) bindings[6];
        this.tokenLayout.setTag(null);
        this.tokenText = (TextView) bindings[7];
        this.tokenText.setTag(null);
        this.tokenValueText = (TextView) bindings[9];
        this.tokenValueText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[15];
        this.detailLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full pass even before any presenter is set; with no presenter that pass
        // clears every bound text and applies visibility 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, so any bit already set is dropped; nothing is lost, because 0x2
     * alone passes the 0x3 test in executeBindings and triggers the full read of every getter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any dirty-bit write until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 27; any other id leaves state unchanged and returns false. A value
     * of the wrong type for id 27 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((PpobReceiptPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called for observables registered through updateRegistration; local id 0 is the presenter,
     * and returning true tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductChanged((PpobReceiptPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the presenter dirty (bit 0x1); a change reported under any other field
     * id returns false and leaves the views as they are.
     */
    public final boolean onProductChanged(PpobReceiptPresenter productItem, int fieldId) {
        if (fieldId == 0) {
             synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies presenter state into the views on the binding's update pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same presenter even if setViewModel
        // runs meanwhile.
        PpobReceiptPresenter viewModel = mViewModel;
        // Defaults used when the presenter is null: text values stay null, which clears the views,
        // and int visibilities stay 0, the value of View.VISIBLE, so every row is shown with empty
        // text.
        String viewModelFinalStand = null;
        String viewModelAmountLabel = null;
        String viewModelBillMonths = null;
        Integer viewModelHiddenVisibility = null;
        String viewModelFormattedTotal = null;
        int viewModelPenaltyVisibility = 0;
        String viewModelPaymentFeeText = null;
        String viewModelToken = null;
        int viewModelTaxVisibility = 0;
        String viewModelSkuName = null;
        int viewModelTextColor = 0;
        String viewModelSkuValue = null;
        String viewModelPaymentPeriod = null;
        int viewModelHiddenVisibilityValue = 0;
        String viewModelCustomerDetail = null;
        String viewModelCustomerName = null;
        String viewModelPromoCode = null;
        String viewModelDiscountText = null;
        int viewModelHandlingVisibility = 0;
        CopyClickListener viewModelCopyListener = null;
        String viewModelInitialStand = null;
        String viewModelPenaltyText = null;
        String viewModelTotalLabel = null;
        Drawable viewModelTokenBackground = null;
        Integer viewModelSupGeneratedCodeVisibility = null;
        String viewModelTrxId = null;
        String viewModelPaymentMethodLabel = null;
        int viewModelCustomerNameVisibility = 0;
        int viewModelServiceVisibility = 0;
        int viewModelSubscriptionVisibility = 0;
        Spanned viewModelDateTimeText = null;
        int viewModelAdminVisibility = 0;
        String viewModelTokenLabel = null;
        String viewModelAdminFeeText = null;
        String viewModelMsisdn = null;
        int viewModelCustomerNameVisibility2 = 0;
        int viewModelDetailsVisibility = 0;
        String viewModelTotalPriceText = null;
        String viewModelSubscriberClass = null;
        int viewModelPromoVisibility = 0;
        MoreInfoListener viewModelMoreInfoListener = null;

        // Both bits, 0x1 from a presenter change and 0x2 from invalidateAll, lead to the same full
        // pass; e.g. flags 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelFinalStand = viewModel.getFinalStand();
                    viewModelAmountLabel = viewModel.getAmountLabel();
                    viewModelBillMonths = viewModel.getBillMonths();
                    // Boxed Integer visibility; a null result is turned into 0 by safeUnbox when
                    // it is applied below.
                    viewModelHiddenVisibility = viewModel.getHiddenVisibility();
                    viewModelFormattedTotal = viewModel.getFormattedTotal();
                    viewModelPenaltyVisibility = viewModel.getPenaltyVisibility();
                    viewModelPaymentFeeText = viewModel.getPaymentFeeText();
                    viewModelToken = viewModel.getToken();
                    viewModelTaxVisibility = viewModel.getTaxVisibility();
                    viewModelSkuName = viewModel.getSkuName();
                    viewModelTextColor = viewModel.getStatusColor();
                    viewModelSkuValue = viewModel.getSubtotalText();
                    viewModelPaymentPeriod = viewModel.getPaymentPeriod();
                    viewModelHiddenVisibilityValue = viewModel.getHiddenVisibilityValue();
                    viewModelCustomerDetail = viewModel.getCustomerDetail();
                    viewModelCustomerName = viewModel.getCustomerName();
                    viewModelPromoCode = viewModel.getPromoCode();
                    viewModelDiscountText = viewModel.getDiscountText();
                    viewModelHandlingVisibility = viewModel.getHandlingVisibility();
                    // the copy listener instance is cached and rebound to the current view model
                    CopyClickListener cachedCopyListener = copyClickListener;
                    // Created lazily on the first pass with a presenter and reused on every later
                    // pass.
                    if (cachedCopyListener == null) {
                        cachedCopyListener = new CopyClickListener();
                        copyClickListener = cachedCopyListener;
                    }
                    // bind stores the presenter and returns the stub itself, because the presenter
                    // is non-null inside this block.
                    viewModelCopyListener = cachedCopyListener.bind(viewModel);
                    viewModelInitialStand = viewModel.getInitialStand();
                    viewModelPenaltyText = viewModel.getPenaltyText();
                    viewModelTotalLabel = viewModel.getTotalLabel();
                    viewModelTokenBackground = viewModel.getStatusDrawable();
                    viewModelSupGeneratedCodeVisibility = viewModel.getSupGeneratedCodeVisibility();
                    viewModelTrxId = viewModel.getTrxId();
                    viewModelPaymentMethodLabel = viewModel.getPaymentMethodLabel();
                    // This value drives titleLayout's visibility; the same getter is read again
                    // into viewModelCustomerNameVisibility2, which drives priceValueText.
                    viewModelCustomerNameVisibility = viewModel.getCustomerNameVisibility();
                    viewModelServiceVisibility = viewModel.getServiceVisibility();
                    viewModelSubscriptionVisibility = viewModel.getSubscriptionVisibility();
                    viewModelDateTimeText = viewModel.getDateTimeText();
                    viewModelAdminVisibility = viewModel.getAdminVisibility();
                    viewModelTokenLabel = viewModel.getStatusText();
                    viewModelAdminFeeText = viewModel.getAdminFeeText();
                    viewModelMsisdn = viewModel.getMsisdn();
                    viewModelCustomerNameVisibility2 = viewModel.getCustomerNameVisibility();
                    viewModelDetailsVisibility = viewModel.getDetailsVisibility();
                    viewModelTotalPriceText = viewModel.getTotalPriceText();
                    viewModelSubscriberClass = viewModel.getSubscriberClass();
                    viewModelPromoVisibility = viewModel.getPromoVisibility();
                    // the more-info listener instance is cached and rebound to the current view model
                    MoreInfoListener cachedMoreInfoListener = moreInfoListener;
                    if (cachedMoreInfoListener == null) {
                        cachedMoreInfoListener = new MoreInfoListener();
                        moreInfoListener = cachedMoreInfoListener;
                    }
                    viewModelMoreInfoListener = cachedMoreInfoListener.bind(viewModel);
                }

            // A null listener, which is what a pass without a presenter produces, removes any
            // earlier handler from titleView.
            this.titleView.setOnClickListener(viewModelCopyListener);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDateTimeText);
            // The rows below follow one pattern: a layout gets a visibility from the presenter and
            // the TextViews inside it get their strings.
            this.titleLayout.setVisibility(viewModelCustomerNameVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelCustomerName);
            TextViewBindingAdapter.setText(this.titleValue, viewModelSubscriberClass);
            this.subtitleLayout.setVisibility(viewModelTaxVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPaymentPeriod);
            this.detailLayout.setVisibility(viewModelSubscriptionVisibility);
            TextViewBindingAdapter.setText(this.detailText, viewModelBillMonths);
            this.nameLayout.setVisibility(viewModelAdminVisibility);
            TextViewBindingAdapter.setText(this.nameText, viewModelInitialStand);
            this.brandLayout.setVisibility(viewModelHandlingVisibility);
            TextViewBindingAdapter.setText(this.brandText, viewModelFinalStand);
            this.moreInfoButton.setOnClickListener(viewModelMoreInfoListener);
            this.moreInfoButton.setVisibility(viewModelServiceVisibility);
            this.stockLayout.setVisibility(viewModelHiddenVisibilityValue);
            TextViewBindingAdapter.setText(this.stockText, viewModelCustomerDetail);
            TextViewBindingAdapter.setText(this.stockValueText, viewModelPaymentMethodLabel);
            TextViewBindingAdapter.setText(this.skuText, viewModelAmountLabel);
            TextViewBindingAdapter.setText(this.skuValueText, viewModelSkuValue);
            // colorLayout and sizeLayout share getPromoVisibility, so the promo code row and the
            // discount row are always shown or hidden together.
            this.colorLayout.setVisibility(viewModelPromoVisibility);
            TextViewBindingAdapter.setText(this.colorText, viewModelPromoCode);
            this.sizeLayout.setVisibility(viewModelPromoVisibility);
            TextViewBindingAdapter.setText(this.sizeText, viewModelDiscountText);
            // safeUnbox maps a null Integer to 0, so a null getHiddenVisibility result leaves
            // weightLayout visible.
            this.weightLayout.setVisibility(ViewDataBinding.safeUnbox(viewModelHiddenVisibility));
            TextViewBindingAdapter.setText(this.weightText, viewModelAdminFeeText);
            this.materialLayout.setVisibility(viewModelPenaltyVisibility);
            TextViewBindingAdapter.setText(this.materialText, viewModelPenaltyText);
            this.originLayout.setVisibility(viewModelDetailsVisibility);
            TextViewBindingAdapter.setText(this.originText, viewModelPaymentFeeText);
            TextViewBindingAdapter.setText(this.priceText, viewModelTotalPriceText);
            TextViewBindingAdapter.setText(this.priceValueText, viewModelTotalLabel);
            this.priceValueText.setVisibility(viewModelCustomerNameVisibility2);
            TextViewBindingAdapter.setText(this.noteText, viewModelFormattedTotal);
            TextViewBindingAdapter.setText(this.tokenLabel, viewModelTokenLabel);
            // The status color is applied as a color int; with no presenter it stays 0, a fully
            // transparent color.
            this.tokenLabel.setTextColor(viewModelTextColor);
            // The same null-to-0 unboxing applies, so a null code visibility leaves tokenLayout
            // visible.
            this.tokenLayout.setVisibility(ViewDataBinding.safeUnbox(viewModelSupGeneratedCodeVisibility));
            TextViewBindingAdapter.setText(this.tokenText, viewModelToken);
            TextViewBindingAdapter.setText(this.tokenValueText, viewModelTrxId);
            TextViewBindingAdapter.setText(this.priceView, viewModelMsisdn);
            TextViewBindingAdapter.setText(this.detailView, viewModelSkuName);
            // View.setBackground exists only from API 16; on older builds the status drawable is
            // not applied and tokenLabel keeps its existing background.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                    this.tokenLabel.setBackground(viewModelTokenBackground);
            }
        }
    }
    // Listener Stub Implementations
    public static class MoreInfoListener implements View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; replaced on every bind.
         */
        public PpobReceiptPresenter value;
        public MoreInfoListener bind(PpobReceiptPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the button gets no listener and onClick is
            // reached only while value holds a presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the presenter's onMoreInfo.
            this.value.onMoreInfo(arg0);
        }
    }
    /**
     * Same stub pattern as MoreInfoListener, attached to titleView; bind returns null for a null
     * presenter, and onClick forwards the clicked view to onCopyBtnClick.
     */
    public static class CopyClickListener implements View.OnClickListener{
        public PpobReceiptPresenter value;
        public CopyClickListener bind(PpobReceiptPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCopyBtnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
