/*
 * Binds a cart view model to the cart screen's views. It maps the inflated layout into view
 * fields, watches the model and nine of its observable fields, and writes text, visibility,
 * checked, enabled and click-listener state onto the views. Each change callback only sets a bit
 * in mDirtyFlags; executeBindings later takes and clears those bits under a lock and updates just
 * the views whose bits are set. The constructor calls invalidateAll, so the first pass writes
 * every view, and the five nested listener classes forward view clicks to the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.R;

import app.cart.detail.CartViewModel;

public class CheckoutSummaryBinding extends CartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 15 to 31 in the array
        // mapBindings fills. The constructor reads those slots by the same numbers, so changing a
        // number here means changing the matching bindings index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(com.dallarel.android.R.id.header_layout, 16);
        sViewsWithIds.put(com.dallarel.android.R.id.shops_rv, 17);
        sViewsWithIds.put(com.dallarel.android.R.id.fee_info_layout, 18);
        sViewsWithIds.put(com.dallarel.android.R.id.subtotal_label_tv, 19);
        sViewsWithIds.put(com.dallarel.android.R.id.promo_label_tv, 20);
        sViewsWithIds.put(com.dallarel.android.R.id.total_label_tv, 21);
        sViewsWithIds.put(com.dallarel.android.R.id.bottom_layout, 22);
        sViewsWithIds.put(com.dallarel.android.R.id.top_divider_line, 23);
        sViewsWithIds.put(com.dallarel.android.R.id.header_bottom_layout, 24);
        sViewsWithIds.put(com.dallarel.android.R.id.middle_divider_line, 25);
        sViewsWithIds.put(com.dallarel.android.R.id.subtotal_layout, 26);
        sViewsWithIds.put(com.dallarel.android.R.id.show_dialog_btn, 27);
        sViewsWithIds.put(com.dallarel.android.R.id.error_icon_iv, 28);
        sViewsWithIds.put(com.dallarel.android.R.id.error_title_tv, 29);
        sViewsWithIds.put(com.dallarel.android.R.id.loading_view_anim_2, 30);
        sViewsWithIds.put(com.dallarel.android.R.id.loading_view_anim, 31);
    }

    // views
    @NonNull
    public final RelativeLayout cartLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView subtotalValueTv;
    @NonNull
    public final TextView checkoutButton;
    @NonNull
    public final RelativeLayout promoLayout;
    @NonNull
    public final LinearLayout shopsLayout;
    @NonNull
    public final TextView totalValueTv;
    /**
     * Each listener instance is created once in executeBindings and afterwards only re-pointed at
     * the current model, so a rebind does not allocate new click handlers.
     */
    public SubtotalClickListener subtotalListener;
    public CheckAllClickListener checkAllListener;
    public StartShoppingClickListener startShoppingListener;
    public AddPromoClickListener addPromoListener;
    public CheckoutClickListener checkoutListener;
    /**
     * Bit set of pending work, guarded by this object's lock. Bits 0x1 to 0x100 are observable
     * slots 0 to 8, 0x200 is the model itself, 0x400 to 0x4000 are single model properties and
     * 0x8000 is a full rebind. The starting value of -1 is replaced by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1;


    public CheckoutSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 32 sizes the bindings array to hold the tagged views at indices 0 to 14 plus the
        // id-mapped views at 15 to 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public CheckoutSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots this binding can register, slots 0 to 9 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, so
        // reordering either side binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 10, (android.widget.LinearLayout) bindings[6],
              (android.widget.RelativeLayout) bindings[22], (android.widget.RelativeLayout) bindings[9],
              (CardView) bindings[13], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[30],
              (android.widget.ImageView) bindings[28], (android.widget.TextView) bindings[29],
              (android.widget.RelativeLayout) bindings[18], (android.widget.FrameLayout) bindings[24],
              (android.widget.LinearLayout) bindings[16], (android.view.View) bindings[25], (android.widget.CheckBox) bindings[2],
              (android.widget.RelativeLayout) bindings[14], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[4],
              (RecyclerView) bindings[17], (android.widget.ImageView) bindings[27], (android.widget.TextView) bindings[19],
              (android.widget.LinearLayout) bindings[26], (android.widget.TextView) bindings[3], (Toolbar) bindings[15],
              (android.view.View) bindings[23], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[5]);
        // Clearing the tag drops the binding marker the layout placed on the view, leaving its tag
        // null for other code.
        this.addPromoLayout.setTag(null);
        this.subtotalLayout.setTag(null);
        this.startShoppingButton.setTag(null);
        this.cartLayout = (RelativeLayout) bindings[0];
        this.cartLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.subtotalValueTv = (TextView) bindings[10];
        this.subtotalValueTv.setTag(null);
        this.checkoutButton = (TextView) bindings[11];
        this.checkoutButton.setTag(null);
        this.promoLayout = (RelativeLayout) bindings[12];
        this.promoLayout.setTag(null);
        this.shopsLayout = (LinearLayout) bindings[7];
        this.shopsLayout.setTag(null);
        this.totalValueTv = (TextView) bindings[8];
        this.totalValueTv.setTag(null);
        this.checkAllCheckBox.setTag(null);
        this.dataLayout.setTag(null);
        this.discountText.setTag(null);
        this.subtotalText.setTag(null);
        this.totalPriceText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty with 0x8000 so the first executeBindings writes every view even
        // before a model is set. With a null model, visibilities read as 0 (View.VISIBLE),
        // booleans as false and texts as null, and click listeners are cleared.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable app.cart.detail.CartViewModel model) {
        // Registering in slot 9 moves the property-change callback from the previous model to this
        // one, so onModelChanged only hears the current model.
        updateRegistration(9, model);
        this.model = model;
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so a new model recomputes every
            // value and re-registers each observable slot against the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        // 27 is the same variable id that setVariable accepts, so observers of this binding see
        // the model swap.
        notifyPropertyChanged(27);
        // Schedules executeBindings rather than running it now, so several setters in a row lead
        // to a single pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 27 is the model; any other id returns false and leaves the binding
        // unchanged.
        if (27 == variableId) {
            setModel((app.cart.detail.CartViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any callback
            // sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because every mask in executeBindings includes
            // 0x8000, so it covers any bits set earlier.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Each slot number is the one passed to updateRegistration in executeBindings, and the cast
     * must match what was registered there. Slot 0 is model.selectAllLabel, 1
     * bottomLayoutVisibility, 2 dataLayoutVisibility, 3 allChecked, 4 promoLayoutVisibility, 5
     * shopsLayoutVisibility, 6 checkoutEnabled, 7 totalValueText, 8 addPromoVisibility and 9 the
     * model itself.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTotalChanged((ObservableInt) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onEnabledChanged((ObservableInt) object, fieldId);
            case 5:
                return onCartVisibilityChanged((ObservableInt) object, fieldId);
            case 6:
                return onItemCountChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onStatusChanged((ObservableInt) object, fieldId);
            case 9:
                return onModelChanged((app.cart.detail.CartViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }

    /**
     * Slot 0 (selectAllLabel) sets 0x1, which re-reads the text of checkAllCheckBox. fieldId 0 is
     * how an ObservableField or ObservableInt reports set(); any other id is ignored.
     */
    public final boolean onTitleChanged(ObservableField<String> p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (loadingLayoutVisible) sets 0x20, which drives the visibility of shopsLayout.
     */
    public final boolean onCartVisibilityChanged(ObservableInt p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (dataLayoutVisible) sets 0x4, which drives the visibility of dataLayout.
     */
    public final boolean onCountChanged(ObservableInt p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (allChecked) sets 0x8, which drives the checked state of checkAllCheckBox.
     */
    public final boolean onLoadingChanged(ObservableField<Boolean> p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (promoDiscountVisible) sets 0x10, which drives the visibility of promoLayout.
     */
    public final boolean onEnabledChanged(ObservableInt p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (checkoutEnabled) sets 0x40, which drives whether checkoutButton is enabled.
     */
    public final boolean onItemCountChanged(ObservableField<Boolean> p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (promoDiscountText) sets 0x80, which drives the text of totalValueTv.
     */
    public final boolean onSubtitleChanged(ObservableField<String> p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (errorLayoutVisible) sets 0x2, which drives the visibility of bottomLayout.
     */
    public final boolean onTotalChanged(ObservableInt p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (promoLayoutVisible) sets 0x100, which drives the visibility of addPromoLayout.
     */
    public final boolean onStatusChanged(ObservableInt p, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // Maps the model's bindable property ids to their dirty flags
    public final boolean onModelChanged(app.cart.detail.CartViewModel p, int fieldId) {
        // fieldId 0 is a whole-model change; its 0x200 bit reruns every model-derived value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other property id of the model affects no view here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel model = this.model;
        ObservableField<String> modelCheckAllText = null;
        String modelCheckAllTextGet = null;
        ObservableInt modelBottomLayoutVisibility = null;
        int modelBottomLayoutVisibilityGet = 0;
        ObservableInt modelDataLayoutVisibility = null;
        int modelDataLayoutVisibilityGet = 0;
        String modelTotalPriceText = null;
        SubtotalClickListener modelOnSubtotalLayoutClick = null;
        CheckAllClickListener modelOnCheckAllProduct = null;
        StartShoppingClickListener modelOnStartShoppingBtnClick = null;
        AddPromoClickListener modelOnAddPromoLayoutClick = null;
        CheckoutClickListener modelOnCheckoutBtnClick = null;
        ObservableField<Boolean> modelAllChecked = null;
        Boolean modelAllCheckedGet = null;
        boolean modelAllCheckedUnboxed = false;
        String modelSubtotalText = null;
        ObservableInt modelPromoLayoutVisibility = null;
        int modelPromoLayoutVisibilityGet = 0;
        ObservableInt modelShopsLayoutVisibility = null;
        int modelShopsLayoutVisibilityGet = 0;
        ObservableField<Boolean> modelCheckoutEnabled = null;
        Boolean modelCheckoutEnabledGet = null;
        boolean modelCheckoutEnabledUnboxed = false;
        String modelDiscountText = null;
        ObservableField<String> modelTotalValueText = null;
        String modelTotalValueTextGet = null;
        String modelCheckoutButtonText = null;
        String modelSubtotalValueText = null;
        ObservableInt modelAddPromoVisibility = null;
        int modelAddPromoVisibilityGet = 0;

        // 0xffff covers all 16 flag bits. The apply steps below sit outside this check, but with
        // no bits set every one of their tests is false.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is one feature bit plus 0x200 and 0x8000. For example,
            // selectAllLabel.set(...) sets 0x1, and 0x1 & 0x8201 is nonzero, so only this block
            // and its matching setText below run.
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (model != null) {
                        modelCheckAllText = model.selectAllLabel;
                    }
                    // Registers even when the field is null, replacing whatever slot 0 watched
                    // before so that a previous model's field stops triggering rebinds.
                    updateRegistration(0, modelCheckAllText);

                if (modelCheckAllText != null) {
                    modelCheckAllTextGet = modelCheckAllText.get();
                }
            }
            if ((dirtyFlags & 0x8202L) != 0) {

                    if (model != null) {
                        // The error-layout flag supplies the visibility of bottomLayout.
                        modelBottomLayoutVisibility = model.errorLayoutVisible;
                    }
                    updateRegistration(1, modelBottomLayoutVisibility);


                if (modelBottomLayoutVisibility != null) {
                    modelBottomLayoutVisibilityGet = modelBottomLayoutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x8204L) != 0) {

                    if (model != null) {
                        modelDataLayoutVisibility = model.dataLayoutVisible;
                    }
                    updateRegistration(2, modelDataLayoutVisibility);


                if (modelDataLayoutVisibility != null) {
                    modelDataLayoutVisibilityGet = modelDataLayoutVisibility.get();
                }
            }
            // 0x9200 reruns this when the model is new or property 20 changed, for example when
            // the flags are just 0x1000.
            if ((dirtyFlags & 0x9200L) != 0) {

                    if (model != null) {
                        modelTotalPriceText = model.getCheckoutTotalText();
                    }
            }
            // When model is null all five listeners stay null, so the matching views lose their
            // click listeners below.
            if ((dirtyFlags & 0x8200L) != 0) {

                if (model != null) {
                    // Each listener object is reused: it is created on first need and afterwards
                    // only re-pointed at the current model.
                    modelOnSubtotalLayoutClick = (((this.subtotalListener == null) ? (this.subtotalListener = new SubtotalClickListener()) : this.subtotalListener).setValue(model));
                    modelOnCheckAllProduct = (((this.checkAllListener == null) ? (this.checkAllListener = new CheckAllClickListener()) : this.checkAllListener).setValue(model));
                    modelOnStartShoppingBtnClick = (((this.startShoppingListener == null) ? (this.startShoppingListener = new StartShoppingClickListener()) : this.startShoppingListener).setValue(model));
                    modelOnAddPromoLayoutClick = (((this.addPromoListener == null) ? (this.addPromoListener = new AddPromoClickListener()) : this.addPromoListener).setValue(model));
                    modelOnCheckoutBtnClick = (((this.checkoutListener == null) ? (this.checkoutListener = new CheckoutClickListener()) : this.checkoutListener).setValue(model));
                }
            }
            if ((dirtyFlags & 0x8208L) != 0) {

                    if (model != null) {
                        modelAllChecked = model.allChecked;
                    }
                    updateRegistration(3, modelAllChecked);


                if (modelAllChecked != null) {
                    modelAllCheckedGet = modelAllChecked.get();
                }
                // safeUnbox turns a null Boolean into false, so an unset allChecked leaves the box
                // unchecked.
                modelAllCheckedUnboxed = ViewDataBinding.safeUnbox(modelAllCheckedGet);
            }
            if ((dirtyFlags & 0x8600L) != 0) {

                    if (model != null) {
                        modelSubtotalText = model.getSubtotalText();
                    }
            }
            if ((dirtyFlags & 0x8210L) != 0) {

                    if (model != null) {
                        modelPromoLayoutVisibility = model.promoDiscountVisible;
                    }
                    updateRegistration(4, modelPromoLayoutVisibility);


                if (modelPromoLayoutVisibility != null) {
                    modelPromoLayoutVisibilityGet = modelPromoLayoutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x8220L) != 0) {

                    if (model != null) {
                        // loadingLayoutVisible is the value that drives the visibility of
                        // shopsLayout.
                        modelShopsLayoutVisibility = model.loadingLayoutVisible;
                    }
                    updateRegistration(5, modelShopsLayoutVisibility);


                if (modelShopsLayoutVisibility != null) {
                    modelShopsLayoutVisibilityGet = modelShopsLayoutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x8240L) != 0) {

                    if (model != null) {
                        modelCheckoutEnabled = model.checkoutEnabled;
                    }
                    updateRegistration(6, modelCheckoutEnabled);


                if (modelCheckoutEnabled != null) {
                    modelCheckoutEnabledGet = modelCheckoutEnabled.get();
                }
                // A null checkoutEnabled value becomes false, which disables the checkout button.
                modelCheckoutEnabledUnboxed = ViewDataBinding.safeUnbox(modelCheckoutEnabledGet);
            }
            if ((dirtyFlags & 0x8a00L) != 0) {

                    if (model != null) {
                        modelDiscountText = model.getDiscountText();
                    }
            }
            if ((dirtyFlags & 0x8280L) != 0) {

                    if (model != null) {
                        // promoDiscountText supplies the text of totalValueTv.
                        modelTotalValueText = model.promoDiscountText;
                    }
                    updateRegistration(7, modelTotalValueText);


                if (modelTotalValueText != null) {
                    modelTotalValueTextGet = modelTotalValueText.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (model != null) {
                        modelCheckoutButtonText = model.getCheckoutButtonText();
                    }
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (model != null) {
                        // getTotalAfterDiscountText supplies the text of subtotalValueTv.
                        modelSubtotalValueText = model.getTotalAfterDiscountText();
                    }
            }
            if ((dirtyFlags & 0x8300L) != 0) {

                    if (model != null) {
                        modelAddPromoVisibility = model.promoLayoutVisible;
                    }
                    updateRegistration(8, modelAddPromoVisibility);


                if (modelAddPromoVisibility != null) {
                    modelAddPromoVisibilityGet = modelAddPromoVisibility.get();
                }
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as its
        // computation, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x8200L) != 0) {

            this.addPromoLayout.setOnClickListener(modelOnAddPromoLayoutClick);
            this.subtotalLayout.setOnClickListener(modelOnSubtotalLayoutClick);
            this.startShoppingButton.setOnClickListener(modelOnStartShoppingBtnClick);
            this.checkoutButton.setOnClickListener(modelOnCheckoutBtnClick);
            this.checkAllCheckBox.setOnClickListener(modelOnCheckAllProduct);
        }
        if ((dirtyFlags & 0x8300L) != 0) {

            // With no model the int stays 0, which is View.VISIBLE.
            this.addPromoLayout.setVisibility(modelAddPromoVisibilityGet);
        }
        if ((dirtyFlags & 0x8202L) != 0) {

            this.bottomLayout.setVisibility(modelBottomLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xa200L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so unchanged values cause no relayout.
            TextViewBindingAdapter.setText(this.subtotalValueTv, modelSubtotalValueText);
        }
        if ((dirtyFlags & 0x8240L) != 0) {

            this.checkoutButton.setEnabled(modelCheckoutEnabledUnboxed);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            TextViewBindingAdapter.setText(this.checkoutButton, modelCheckoutButtonText);
        }
        if ((dirtyFlags & 0x8210L) != 0) {

            this.promoLayout.setVisibility(modelPromoLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x8220L) != 0) {

            this.shopsLayout.setVisibility(modelShopsLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x8280L) != 0) {

            TextViewBindingAdapter.setText(this.totalValueTv, modelTotalValueTextGet);
        }
        if ((dirtyFlags & 0x8208L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so repeating a value fires no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.checkAllCheckBox, modelAllCheckedUnboxed);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // The check-all box is a TextView subclass, so its label is set like any other text.
            TextViewBindingAdapter.setText(this.checkAllCheckBox, modelCheckAllTextGet);
        }
        if ((dirtyFlags & 0x8204L) != 0) {

            this.dataLayout.setVisibility(modelDataLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {

            TextViewBindingAdapter.setText(this.discountText, modelDiscountText);
        }
        if ((dirtyFlags & 0x8600L) != 0) {

            TextViewBindingAdapter.setText(this.subtotalText, modelSubtotalText);
        }
        if ((dirtyFlags & 0x9200L) != 0) {

            TextViewBindingAdapter.setText(this.totalPriceText, modelTotalPriceText);
        }
    }
    // Listener Stub Implementations
    public static class SubtotalClickListener implements android.view.View.OnClickListener{
        public CartViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener at all rather than one
         * that has no model to call.
         */
        public SubtotalClickListener setValue(CartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set only through setValue, and this listener is attached only when setValue
            // returned it, that is, with a non-null model.
            this.value.onSubtotalLayoutClick(arg0); 
        }
    }
    public static class CheckAllClickListener implements android.view.View.OnClickListener{
        public CartViewModel value;
        public CheckAllClickListener setValue(CartViewModel value) {
            this.value = value;
            // Same contract as the subtotal listener: a null model yields null, so the view gets
            // no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the check-all click and the clicked view to the current model.
            this.value.onCheckAllProduct(arg0); 
        }
    }
    public static class StartShoppingClickListener implements android.view.View.OnClickListener{
        public CartViewModel value;
        public StartShoppingClickListener setValue(CartViewModel value) {
            this.value = value;
            // A null model yields null, which clears the start-shopping button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartShoppingBtnClick(arg0); 
        }
    }
    public static class AddPromoClickListener implements android.view.View.OnClickListener{
        public CartViewModel value;
        public AddPromoClickListener setValue(CartViewModel value) {
            this.value = value;
            // A null model yields null, which clears the add-promo layout's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddPromoLayoutClick(arg0); 
        }
    }
    public static class CheckoutClickListener implements android.view.View.OnClickListener{
        public CartViewModel value;
        public CheckoutClickListener setValue(CartViewModel value) {
            this.value = value;
            // A null model yields null, which clears the checkout button's listener; otherwise
            // clicks reach onCheckoutBtnClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckoutBtnClick(arg0); 
        }
    }
}
