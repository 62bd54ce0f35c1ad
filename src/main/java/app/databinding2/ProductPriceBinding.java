/*
 * Binds one GenericDetailPresenter to a detail layout, copying text, visibility, colour,
 * backgrounds and a click handler from the presenter onto labels, rows, a button and an image.
 * setModel stores the presenter, registers it in observable slot 0 and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under the lock,
 * reads every presenter value once and writes each of them to its view. Both bits lead to the same
 * full read and write, so any model change refreshes every view in this layout rather than only
 * the affected ones.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.melsato.detail.GenericDetailPresenter;

import com.dallarel.android.R;

/**
 * The super constructor receives some views by their slot in the mapped array and owns the fields
 * titleText, scrollView, subtitleText, imageView and footerText, which are used here without being
 * declared in this class.
 */
public class ProductPriceBinding extends FragmentDetailTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view with id product_price_layout is placed by its id into slot 31, which the
        // constructor passes to the super class as a LinearLayout; no other view is mapped by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_price_layout, 31);
    }
    // views
    @NonNull
    public final TextView brandLabel;
    @NonNull
    public final LinearLayout brandRow;
    @NonNull
    public final AppCompatButton buyButton;
    @NonNull
    public final TextView codeLabel;
    @NonNull
    public final TextView colorLabel;
    @NonNull
    public final LinearLayout colorRow;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final LinearLayout discountRow;
    @NonNull
    public final TextView headerLabel;
    // variables
    @Nullable
    public MoreInfoClickListener moreInfoListener;
    @NonNull
    public final TextView modelLabel;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final TextView quantityLabel;
    @NonNull
    public final LinearLayout quantityRow;
    @NonNull
    public final TextView shippingLabel;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final LinearLayout sizeRow;
    @NonNull
    public final TextView stockLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView taxLabel;
    @NonNull
    public final LinearLayout taxRow;
    @NonNull
    public final LinearLayout titleRow;
    @NonNull
    public final TextView weightLabel;
    @NonNull
    public final LinearLayout weightRow;

    /**
     * Bit 0x1 marks a new or changed presenter and bit 0x2 a full invalidation; the initial -1 is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public ProductPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 32-entry array, indexed by the
        // numeric binding tags in the layout and by sViewsWithIds for the untagged view; changing
        // the layout's view count means changing this size and the indices in the second
        // constructor together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; setModel registers the
        // presenter in slot 0, the only one.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ScrollView) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[31]
            );
        // Each tagged view has the binding tag that mapBindings read cleared once it is held in a
        // field; the id-mapped view in slot 31 has no such tag and is not cleared.
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.priceRow = (LinearLayout) bindings[10];
        this.priceRow.setTag(null);
        this.priceLabel = (TextView) bindings[11];
        this.priceLabel.setTag(null);
        this.discountRow = (LinearLayout) bindings[12];
        this.discountRow.setTag(null);
        this.discountLabel = (TextView) bindings[13];
        this.discountLabel.setTag(null);
        this.taxRow = (LinearLayout) bindings[14];
        this.taxRow.setTag(null);
        this.taxLabel = (TextView) bindings[15];
        this.taxLabel.setTag(null);
        this.buyButton = (AppCompatButton) bindings[16];
        this.buyButton.setTag(null);
        this.shippingLabel = (TextView) bindings[17];
        this.shippingLabel.setTag(null);
        this.stockLabel = (TextView) bindings[18];
        this.stockLabel.setTag(null);
        this.quantityRow = (LinearLayout) bindings[19];
        this.quantityRow.setTag(null);
        this.quantityLabel = (TextView) bindings[20];
        this.quantityLabel.setTag(null);
        this.weightRow = (LinearLayout) bindings[21];
        this.weightRow.setTag(null);
        this.weightLabel = (TextView) bindings[22];
        this.weightLabel.setTag(null);
        this.colorRow = (LinearLayout) bindings[23];
        this.colorRow.setTag(null);
        this.colorLabel = (TextView) bindings[24];
        this.colorLabel.setTag(null);
        this.sizeRow = (LinearLayout) bindings[25];
        this.sizeRow.setTag(null);
        this.sizeLabel = (TextView) bindings[26];
        this.sizeLabel.setTag(null);
        this.brandRow = (LinearLayout) bindings[27];
        this.brandRow.setTag(null);
        this.brandLabel = (TextView) bindings[28];
        this.brandLabel.setTag(null);
        this.modelLabel = (TextView) bindings[29];
        this.modelLabel.setTag(null);
        this.codeLabel = (TextView) bindings[30];
        this.codeLabel.setTag(null);
        this.headerLabel = (TextView) bindings[5];
        this.headerLabel.setTag(null);
        this.noteLabel = (TextView) bindings[6];
        this.noteLabel.setTag(null);
        this.descriptionLabel = (TextView) bindings[7];
        this.descriptionLabel.setTag(null);
        this.titleRow = (LinearLayout) bindings[8];
        this.titleRow.setTag(null);
        this.subtitleLabel = (TextView) bindings[9];
        this.subtitleLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.footerText.setTag(null);
        // Links the root view back to this binding so the library can later find the binding from
        // the view.
        setRootTag(root);
        // Schedules a first executeBindings, so before any presenter is set the views already show
        // the defaults of a null presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 is absorbed, which changes
                // nothing because both bits trigger the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the variable does not belong here.
        if (27 == variableId) {
            setModel((GenericDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GenericDetailPresenter Model) {
        // Puts the presenter in observable slot 0 so its change notifications arrive through
        // onFieldChange; passing null drops the registration of the previous presenter.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 27 changed; the views are not touched
        // here, only on the rebind requested next.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the presenter, so its notifications go to onViewModelChange; any other
                // slot returns false, meaning no rebind.
                return onViewModelChange((GenericDetailPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChange(GenericDetailPresenter Model, int fieldId) {
        // Only fieldId 0, the library's id for a change of the whole object, marks the model
        // dirty; a notification for a single named property returns false and the views stay as
        // they are until something else causes a rebind.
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
        // Copying and clearing the flags under one lock lets changes that arrive during the view
        // updates set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one presenter even if setModel runs
        // meanwhile.
        GenericDetailPresenter presenter = model;
        String presenterWeightText = null;
        String presenterStockText = null;
        String presenterSizeText = null;
        int presenterCodeVisibility = 0;
        String presenterDiscountText = null;
        Drawable presenterNoteBackground = null;
        String presenterDescriptionText = null;
        Drawable presenterImageBackground = null;
        String presenterHeaderText = null;
        String presenterShippingText = null;
        int presenterSizeRowVisibility = 0;
        String presenterBrandText = null;
        int presenterPriceRowVisibility = 0;
        int presenterTitleRowVisibility = 0;
        String presenterFooterText = null;
        int presenterNoteTextColor = 0;
        String presenterTaxText = null;
        int presenterTaxRowVisibility = 0;
        int presenterBuyButtonVisibility = 0;
        String presenterPriceText = null;
        int presenterDiscountRowVisibility = 0;
        Spanned presenterTitleText = null;
        String presenterNoteText = null;
        int presenterColorRowVisibility = 0;
        String presenterColorText = null;
        String presenterSubtitleText = null;
        int presenterBrandRowVisibility = 0;
        String presenterModelText = null;
        int presenterQuantityWeightVisibility = 0;
        MoreInfoClickListener presenterMoreInfoClick = null;
        String presenterSubtitleLabelText = null;
        String presenterQuantityText = null;

        // Mask 0x3 covers the model bit and the invalidate bit. With a null presenter every local
        // keeps its default: texts and drawables null, colour 0 and each visibility 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                presenterWeightText = presenter.discountText();
                presenterStockText = presenter.subtotalText();
                presenterSizeText = presenter.penaltyText();
                presenterCodeVisibility = presenter.goneVisibility();
                presenterDiscountText = presenter.tenorText();
                presenterNoteBackground = presenter.getStatusDrawable();
                presenterDescriptionText = presenter.transactionId();
                presenterImageBackground = presenter.logoDrawable();
                presenterHeaderText = presenter.totalAmount();
                presenterShippingText = presenter.paymentMethodLabel();
                presenterSizeRowVisibility = presenter.penaltyVisibility();
                presenterBrandText = presenter.serviceFeeText();
                presenterPriceRowVisibility = presenter.multifinanceVisibility();
                presenterTitleRowVisibility = presenter.detailVisibility();
                presenterFooterText = presenter.productName();
                presenterNoteTextColor = presenter.getStatusColor();
                presenterTaxText = presenter.periodText();
                presenterTaxRowVisibility = presenter.periodVisibility();
                presenterBuyButtonVisibility = presenter.detailsVisibility();
                presenterPriceText = presenter.periodLabel();
                presenterDiscountRowVisibility = presenter.tenorVisibility();
                presenterTitleText = presenter.createdAtHtml();
                presenterNoteText = presenter.getStatusText();
                presenterColorRowVisibility = presenter.visibleVisibility();
                presenterColorText = presenter.adminFeeText();
                presenterSubtitleText = presenter.msisdn();
                presenterBrandRowVisibility = presenter.serviceFeeVisibility();
                presenterModelText = presenter.totalText();
                // quantityRow and weightRow both take this one value, so they are always shown or
                // hidden together.
                presenterQuantityWeightVisibility = presenter.promoVisibility();
                // The listener is created on the first pass with a presenter, kept in
                // moreInfoListener and repointed at the current presenter on each later pass; the
                // button loses its handler only when the presenter is null, because this whole
                // block is then skipped.
                MoreInfoClickListener listener = moreInfoListener;
                if (listener == null) {
                    listener = new MoreInfoClickListener();
                    moreInfoListener = listener;
                }
                presenterMoreInfoClick = listener.setValue(presenter);
                presenterSubtitleLabelText = presenter.customerName();
                presenterQuantityText = presenter.promoCodeText();
            }
        }
        // Same mask as the read block, so each write below runs exactly when its value was just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, presenterTitleText);
            this.priceRow.setVisibility(presenterPriceRowVisibility);
            TextViewBindingAdapter.setText(this.priceLabel, presenterPriceText);
            this.discountRow.setVisibility(presenterDiscountRowVisibility);
            TextViewBindingAdapter.setText(this.discountLabel, presenterDiscountText);
            this.taxRow.setVisibility(presenterTaxRowVisibility);
            TextViewBindingAdapter.setText(this.taxLabel, presenterTaxText);
            // A null presenter leaves presenterMoreInfoClick null, which removes the click
            // handler; otherwise clicks go to MoreInfoClickListener.onClick.
            this.buyButton.setOnClickListener(presenterMoreInfoClick);
            this.buyButton.setVisibility(presenterBuyButtonVisibility);
            TextViewBindingAdapter.setText(this.shippingLabel, presenterShippingText);
            TextViewBindingAdapter.setText(this.stockLabel, presenterStockText);
            this.quantityRow.setVisibility(presenterQuantityWeightVisibility);
            TextViewBindingAdapter.setText(this.quantityLabel, presenterQuantityText);
            this.weightRow.setVisibility(presenterQuantityWeightVisibility);
            TextViewBindingAdapter.setText(this.weightLabel, presenterWeightText);
            this.colorRow.setVisibility(presenterColorRowVisibility);
            TextViewBindingAdapter.setText(this.colorLabel, presenterColorText);
            this.sizeRow.setVisibility(presenterSizeRowVisibility);
            TextViewBindingAdapter.setText(this.sizeLabel, presenterSizeText);
            this.brandRow.setVisibility(presenterBrandRowVisibility);
            TextViewBindingAdapter.setText(this.brandLabel, presenterBrandText);
            TextViewBindingAdapter.setText(this.modelLabel, presenterModelText);
            this.codeLabel.setVisibility(presenterCodeVisibility);
            TextViewBindingAdapter.setText(this.headerLabel, presenterHeaderText);
            TextViewBindingAdapter.setText(this.noteLabel, presenterNoteText);
            // For a null presenter the colour is 0, a fully transparent colour, so the note text
            // is not visible rather than keeping its old colour.
            this.noteLabel.setTextColor(presenterNoteTextColor);
            TextViewBindingAdapter.setText(this.descriptionLabel, presenterDescriptionText);
            this.titleRow.setVisibility(presenterTitleRowVisibility);
            TextViewBindingAdapter.setText(this.subtitleLabel, presenterSubtitleLabelText);
            TextViewBindingAdapter.setText(this.subtitleText, presenterSubtitleText);
            TextViewBindingAdapter.setText(this.footerText, presenterFooterText);
            // View.setBackground exists only from API 16, so on older builds both backgrounds are
            // left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.noteLabel.setBackground(presenterNoteBackground);
                this.imageView.setBackground(presenterImageBackground);
            }
        }
    }
    // Listener Stub Implementations
    public static class MoreInfoClickListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this without a null check; setValue returns the listener only when this is
         * non-null, so any view wired with it has a presenter.
         */
        public GenericDetailPresenter value;
        public MoreInfoClickListener setValue(GenericDetailPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's onMoreInfo.
            this.value.onMoreInfo(arg0); 
        }
    }
}
