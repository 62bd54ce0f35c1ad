/*
 * Binds a MeterBillPresenter to a scrolling bill-detail layout. The constructor pulls 33 views out
 * of the inflated hierarchy, and setProfileModel stores the presenter and marks it dirty.
 * executeBindings later copies the presenter's texts, visibilities, status color and status
 * background onto those views. Dirty state lives in the bit field mDirtyFlags, where bit 0 marks a
 * new or changed presenter and bit 1 a full rebind; setters and change callbacks only set bits
 * under the object's lock and request a rebind, and executeBindings consumes them. A reused
 * MoreInfoClickListener forwards clicks on the button at index 18 to the presenter's onMoreInfo.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.MeterBillPresenter;

import com.dallarel.android.R;

/**
 * Extends ScrollDetailBinding, whose constructor receives the views at indices 0 to 3, 31 and 32;
 * four of them are reached here as titleText, scrollContainer, summaryText and footerText.
 */
public class ActivityPdamDetailTransactionBindingImpl extends ScrollDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids that carry no bound expressions to binding indices 31 and 32, so
     * mapBindings still places them in the array handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_layout, 31);
        sViewsWithIds.put(R.id.product_price_layout, 32);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    /**
     * Fields mboundView4 to mboundView30 hold the views at the same indices of the bindings array;
     * executeBindings sets text on the TextViews and visibility on the LinearLayouts.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    /**
     * This is the only clickable bound view: executeBindings gives it the MoreInfoClickListener
     * and the presenter's detail visibility.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.LinearLayout mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.LinearLayout mboundView23;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView25;
    @NonNull
    public final android.widget.LinearLayout mboundView26;
    @NonNull
    public final android.widget.TextView mboundView27;
    @NonNull
    public final android.widget.LinearLayout mboundView28;
    @NonNull
    public final android.widget.TextView mboundView29;
    @NonNull
    public final android.widget.TextView mboundView30;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public MoreInfoClickListener mProfileModelOnMoreInfoAndroidViewViewOnClickListener;

    /**
     * Walks the inflated hierarchy once with mapBindings into an array of 33 slots, indices 0 to
     * 32, and hands it to the array constructor.
     */
    public ActivityPdamDetailTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityPdamDetailTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the superclass keeps; only slot 0, the
        // presenter, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            );
        // mapBindings found these views by their binding tags; clearing each tag once the view is
        // stored leaves the tag free for other use.
        this.titleText.setTag(null);
        this.scrollContainer.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.summaryText.setTag(null);
        this.footerText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind, so the views get values (defaults if no presenter is set) without any setter
        // call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags with bit 1 alone rather than adding to them;
                // executeBindings tests mask 0x3, so this single bit makes it reread every
                // presenter value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a presenter notification or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted, and its value must be a MeterBillPresenter or null,
        // otherwise the cast throws ClassCastException; any other id returns false and changes
        // nothing.
        if (27 == variableId) {
            setProfileModel((MeterBillPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileModel(@Nullable MeterBillPresenter ProfileModel) {
        // Registers the presenter in observable slot 0 so its change notifications reach
        // onFieldChange; passing null drops the listener from the previous presenter.
        updateRegistration(0, ProfileModel);
        this.profileModel = ProfileModel;
        synchronized(this) {
            // Bit 0 makes the next executeBindings reread every presenter value, since all of them
            // sit under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 27 changed, then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MeterBillPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(MeterBillPresenter ProfileModel, int fieldId) {
        // Only field id 0 dirties the binding; a notification with any other field id returns
        // false and leaves the flags unchanged, so it triggers no rebind.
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
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults are what the views get when the presenter is null: null text, 0 for
        // visibility (View.VISIBLE) and for text color (fully transparent), a null background and
        // no click listener.
        int ProfileModelPromoCodeTextViewVisibility = 0;
        int ProfileModelSubscriberClassViewVisibility = 0;
        int ProfileModelPenaltyVisibility = 0;
        java.lang.String profileModelBadge = null;
        // The field is read once so the whole pass works on one presenter even if setProfileModel
        // replaces it meanwhile.
        MeterBillPresenter profileModel = this.profileModel;
        java.lang.String profileModelPromoCodeText = null;
        java.lang.String profileModelFinalStand = null;
        int ProfileModelPaymentFeeVisibility = 0;
        java.lang.String profileModelBillPeriod = null;
        java.lang.String profileModelSkuName = null;
        MoreInfoClickListener profileModelOnMoreInfoAndroidViewViewOnClickListener = null;
        int ProfileModelStatusColor = 0;
        int ProfileModelInitialStandViewVisibility = 0;
        java.lang.String profileModelDiscountText = null;
        int ProfileModelStandViewVisibility = 0;
        int ProfileModelReferenceNoViewVisibility = 0;
        java.lang.String profileModelCustomerName = null;
        int ProfileModelTransactionDetailTransactionDetailViewVisibility = 0;
        int ProfileModelDetailVisibility = 0;
        java.lang.String profileModelMsisdn = null;
        java.lang.String profileModelTotalAmount = null;
        java.lang.String profileModelInitialStand = null;
        java.lang.String profileModelTotalText = null;
        android.graphics.drawable.Drawable profileModelStatusBackground = null;
        java.lang.String profileModelPenaltyText = null;
        java.lang.String profileModelTransactionId = null;
        java.lang.String profileModelAdminFeeText = null;
        java.lang.String profileModelSubtotalText = null;
        java.lang.String profileModelPaymentFeeText = null;
        java.lang.String profileModelPaymentMethodLabel = null;
        android.text.Spanned profileModelTitle = null;
        java.lang.String profileModelPriceText = null;
        java.lang.String profileModelRefNumber = null;

        // Mask 0x3 covers bits 0 and 1, so either a presenter change or a full rebind triggers the
        // reads; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (profileModel != null) {
                    profileModelFinalStand = profileModel.getFinalStand();
                    profileModelDiscountText = profileModel.getDiscountText();
                    ProfileModelStandViewVisibility = profileModel.getStandVisibility();
                    profileModelSubtotalText = profileModel.getSubtotalText();
                    profileModelInitialStand = profileModel.getInitialStand();
                    // The subscriber class text goes into the variable named for price and is
                    // shown in mboundView11, while mboundView10 takes the subscriber-class
                    // visibility.
                    profileModelPriceText = profileModel.getSubscriberClass();
                    profileModelPenaltyText = profileModel.getPenaltyText();
                    ProfileModelReferenceNoViewVisibility = profileModel.getRefNumberVisibility();
                    profileModelStatusBackground = profileModel.getStatusDrawable();
                    profileModelTransactionId = profileModel.getTransactionId();
                    profileModelRefNumber = profileModel.getRefNumber();
                    profileModelTotalAmount = profileModel.getTotalAmount();
                    profileModelPaymentMethodLabel = profileModel.getPaymentMethodLabel();
                    ProfileModelPenaltyVisibility = profileModel.getPenaltyVisibility();
                    profileModelPaymentFeeText = profileModel.getPaymentFeeText();
                    profileModelSkuName = profileModel.getSkuName();
                    ProfileModelStatusColor = profileModel.getStatusColor();
                    // getDetailVisibility is called here and again below; one result drives the
                    // more-info button and the other the row mboundView7, so both views follow the
                    // same getter.
                    ProfileModelTransactionDetailTransactionDetailViewVisibility = profileModel.getDetailVisibility();
                    profileModelBillPeriod = profileModel.getBillPeriod();
                    // formatDateTime returns a Spanned, so any styling spans survive when the
                    // title is set on titleText.
                    profileModelTitle = profileModel.formatDateTime();
                    ProfileModelInitialStandViewVisibility = profileModel.getInitialStandVisibility();
                    profileModelBadge = profileModel.getStatusText();
                    profileModelAdminFeeText = profileModel.getAdminFeeText();
                    ProfileModelDetailVisibility = profileModel.getDetailVisibility();
                    profileModelMsisdn = profileModel.getMsisdn();
                    ProfileModelSubscriberClassViewVisibility = profileModel.getSubscriberClassVisibility();
                    ProfileModelPaymentFeeVisibility = profileModel.getPaymentFeeVisibility();
                    profileModelTotalText = profileModel.getTotalText();
                    ProfileModelPromoCodeTextViewVisibility = profileModel.getPromoVisibility();
                    // The listener is created on first use and reused on later passes, and
                    // withViewModel points it at the current presenter; inside this null check the
                    // presenter is non-null, so the call returns the listener itself.
                    profileModelOnMoreInfoAndroidViewViewOnClickListener = ((mProfileModelOnMoreInfoAndroidViewViewOnClickListener == null) ? (mProfileModelOnMoreInfoAndroidViewViewOnClickListener = new MoreInfoClickListener()) : mProfileModelOnMoreInfoAndroidViewViewOnClickListener).withViewModel(profileModel);
                    profileModelCustomerName = profileModel.getCustomerName();
                    profileModelPromoCodeText = profileModel.getPromoCodeText();
                }
        }
        // Writes use the same 0x3 mask as the reads, so with a null presenter every view is reset
        // to the defaults above instead of keeping values from an earlier presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, profileModelTitle);
            this.mboundView10.setVisibility(ProfileModelSubscriberClassViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, profileModelPriceText);
            this.mboundView12.setVisibility(ProfileModelInitialStandViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, profileModelInitialStand);
            this.mboundView14.setVisibility(ProfileModelStandViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, profileModelFinalStand);
            this.mboundView16.setVisibility(ProfileModelReferenceNoViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, profileModelRefNumber);
            // With a null presenter the listener variable is still null here, so the button's
            // click listener is cleared.
            this.mboundView18.setOnClickListener(profileModelOnMoreInfoAndroidViewViewOnClickListener);
            this.mboundView18.setVisibility(ProfileModelTransactionDetailTransactionDetailViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, profileModelPaymentMethodLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, profileModelSubtotalText);
            // mboundView21 and mboundView23 both take the promo visibility, so they show and hide
            // together.
            this.mboundView21.setVisibility(ProfileModelPromoCodeTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, profileModelPromoCodeText);
            this.mboundView23.setVisibility(ProfileModelPromoCodeTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, profileModelDiscountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, profileModelAdminFeeText);
            this.mboundView26.setVisibility(ProfileModelPenaltyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, profileModelPenaltyText);
            this.mboundView28.setVisibility(ProfileModelPaymentFeeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, profileModelPaymentFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, profileModelTotalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profileModelTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileModelBadge);
            // The status text, its color and, further down, its background all go to mboundView5.
            this.mboundView5.setTextColor(ProfileModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, profileModelTransactionId);
            this.mboundView7.setVisibility(ProfileModelDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profileModelCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, profileModelBillPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, profileModelMsisdn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, profileModelSkuName);
            // View.setBackground exists only from API 16, so on older platform levels the status
            // background is not applied.
            if(getBuildSdkInt() >= 16) {
                this.mboundView5.setBackground(profileModelStatusBackground);
            }
        }
    }
    // Listener Stub Implementations
    public static class MoreInfoClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that onClick forwards to; withViewModel returns null for a null
         * presenter, so the caller attaches no listener instead of one without a target.
         */
        public MeterBillPresenter value;
        public MoreInfoClickListener withViewModel(MeterBillPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's onMoreInfo.
            this.value.onMoreInfo(arg0);
        }
    }
    // dirty flag: bit 0 is the model, bit 1 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
