/*
 * Binds a WithdrawConfirmViewModel to a linear layout. Four ObservableField<String> values from
 * the model fill four text views, and two reusable click listeners route taps to the model's
 * submit and cancel handlers. setItem, or setVariable with id 27, stores the model, marks it dirty
 * and requests a rebind. executeBindings then reads only the values whose dirty bits are set and
 * writes them to the views. Each observed field is registered under a local id, so a later change
 * arrives through onFieldChange, sets one bit and schedules another pass; every method that
 * touches mDirtyFlags does so under a lock on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawConfirmViewModel;
import com.dallarel.android.R;

public class WithdrawalDetailsBinding extends ThumbnailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are located by resource id and placed in slots 8 and 9 of the ten-slot
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agent_name_label_tv, 8);
        sViewsWithIds.put(R.id.name_label_tv, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Text views from slots 2 to 5, filled with agentFullName, agentPhone, agentName and amount
     * respectively in executeBindings.
     */
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    // variables
    public CancelClickListener mItemCancelClickListener;
    /**
     * Each listener is created on first use in executeBindings and reused afterwards, with only
     * its target model swapped by setValue.
     */
    public SubmitClickListener mItemSubmitClickListener;

    /**
     * Collects the ten view slots under root and delegates to the array constructor.
     */
    public WithdrawalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 8, 7, 1, 9 and 6 go to the superclass constructor, with slot 1 cast to ImageView; slot
     * 0 and slots 2 to 5 become this class's own fields. Each bound view's tag is cleared, the
     * root is tagged with this binding, and the first bind is scheduled.
     */
    public WithdrawalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[1],
                (TextView) bindings[9], (TextView) bindings[6]);
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The field initializer had set every bit; invalidateAll replaces that with the single
        // 0x20 bit, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Observes the model itself as local field 4, so its change notifications reach onChangeItem,
     * then stores it and sets bit 0x10. notifyPropertyChanged(27) tells observers of this binding
     * that property 27 changed, and requestRebind schedules executeBindings.
     */
    @Override
    public void setItem(@Nullable app.withdraw.status.viewmodel.WithdrawConfirmViewModel Item) {
        updateRegistration(4, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public app.withdraw.status.viewmodel.WithdrawConfirmViewModel value;
        /**
         * Returns null for a null value, so passing the result to setOnClickListener removes click
         * handling instead of installing a listener with no target.
         */
        public SubmitClickListener setValue(app.withdraw.status.viewmodel.WithdrawConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener only reaches a view through setValue's non-null result, so value is set
            // whenever this runs from a view click.
            this.value.onSubmit(arg0); 
        }
    }
    /**
     * Same reuse scheme as SubmitClickListener, but a click calls onCancelWithdrawalBtnClick on
     * the model.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        public app.withdraw.status.viewmodel.WithdrawConfirmViewModel value;
        public CancelClickListener setValue(app.withdraw.status.viewmodel.WithdrawConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelWithdrawalBtnClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.agentPhone
        flag 1 (0x2L): item.agentFullName
        flag 2 (0x4L): item.amount
        flag 3 (0x8L): item.agentName
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step, so a change arriving while
            // views are written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAgentPhone = null;
        java.lang.String itemAgentFullName = null;
        java.lang.String itemAmount = null;
        java.lang.String itemAgentName = null;
        SubmitClickListener itemSubmitClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemAgentPhoneItem = null;
        CancelClickListener itemCancelClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemAgentFullNameItem = null;
        androidx.databinding.ObservableField<java.lang.String> itemAmountItem = null;
        androidx.databinding.ObservableField<java.lang.String> itemAgentNameItem = null;
        // The model is read once, so every value in this pass comes from the same instance.
        WithdrawConfirmViewModel item = this.item;

        // 0x3f covers all six bits; with none set, nothing needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (item != null) {
                    // Mask 0x30 is the model bit plus the full-invalidate bit 0x20, so listeners
                    // are refreshed only when the model changed or everything is rebound.
                    if ((dirtyFlags & 0x30L) != 0) {
                        // read item::onSubmit
                        if (mItemSubmitClickListener == null) {
                            mItemSubmitClickListener = new SubmitClickListener();
                        }
                        itemSubmitClickListener = mItemSubmitClickListener.setValue(item);
                    }
                }
                // Each field block follows this pattern. For example, if only agentPhone changed,
                // dirtyFlags is 0x1: 0x1 & 0x31 is non-zero so the phone is reread, while 0x30,
                // 0x32, 0x34 and 0x38 all mask to zero and the other views keep their text.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (item != null) {
                        // read item.agentPhone
                        itemAgentPhoneItem = item.getAgentPhoneField();
                    }
                    // Called even when the field is null, so observation under local id 0 moves to
                    // the current field and no longer follows the previous model's field.
                    updateRegistration(0, itemAgentPhoneItem);
                    // A null field leaves itemAgentPhone null, and that null is what the view
                    // receives below.
                    if (itemAgentPhoneItem != null) {
                        // read item.agentPhone.get()
                        itemAgentPhone = itemAgentPhoneItem.get();
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (item != null) {
                        // read item::onCancelWithdrawalBtnClick
                        if (mItemCancelClickListener == null) {
                            mItemCancelClickListener = new CancelClickListener();
                        }
                        itemCancelClickListener = mItemCancelClickListener.setValue(item);
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (item != null) {
                        // read item.agentFullName
                        itemAgentFullNameItem = item.getAgentFullNameField();
                    }
                    updateRegistration(1, itemAgentFullNameItem);
                    if (itemAgentFullNameItem != null) {
                        // read item.agentFullName.get()
                        itemAgentFullName = itemAgentFullNameItem.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (item != null) {
                        // read item.amount
                        itemAmountItem = item.getAmountField();
                    }
                    updateRegistration(2, itemAmountItem);
                    if (itemAmountItem != null) {
                        // read item.amount.get()
                        itemAmount = itemAmountItem.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (item != null) {
                        // read item.agentName
                        itemAgentNameItem = item.getAgentNameField();
                    }
                    updateRegistration(3, itemAgentNameItem);
                    if (itemAgentNameItem != null) {
                        // read item.agentName.get()
                        itemAgentName = itemAgentNameItem.get();
                    }
                }
        }
        // Both thumbnail and titleText send taps to the cancel handler, while subtitleText
        // submits; with a null model all three get a null listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.subtitleText.setOnClickListener(itemSubmitClickListener);
            this.thumbnail.setOnClickListener(itemCancelClickListener);
            this.titleText.setOnClickListener(itemCancelClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Each view is written only when its own field bit, the model bit or the invalidate
            // bit is set, using the same mask that guarded the read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAgentFullName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAgentPhone);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAgentName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAmount);
        }
    }
    /**
     * Any bit, including the 0x20 left by invalidateAll, counts as pending.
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
     * Assigns instead of ORing: pending bits are replaced by 0x20 alone, and because every mask
     * contains 0x20, the next pass rereads the model, all four fields and both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    // variable dynamic setter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is accepted and routed to setItem; any other id returns false, so
        // the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((app.withdraw.status.viewmodel.WithdrawConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
/**
 * Dispatches on the local id given to updateRegistration: ids 0 to 3 are the four ObservableFields
 * and 4 is the model. A true result makes the library schedule a rebind, and unknown ids return
 * false.
 */
@Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAgentPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemAgentFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemAgentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItem((app.withdraw.status.viewmodel.WithdrawConfirmViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change an ObservableField reports, sets bit 0x1; other ids
     * return false and cause no rebind.
     */
    public final boolean onChangeItemAgentPhone(androidx.databinding.ObservableField<java.lang.String> ItemAgentPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the phone handler, setting bit 0x2 for agentFullName.
     */
    public final boolean onChangeItemAgentFullName(androidx.databinding.ObservableField<java.lang.String> ItemAgentFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for amount.
     */
    public final boolean onChangeItemAmount(androidx.databinding.ObservableField<java.lang.String> ItemAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for agentName.
     */
    public final boolean onChangeItemAgentName(androidx.databinding.ObservableField<java.lang.String> ItemAgentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model, only field id 0 sets bit 0x10; notifications for a single property id return
     * false. Every mask in executeBindings contains 0x10, so this rereads the listeners and all
     * four fields.
     */
    public final boolean onChangeItem(app.withdraw.status.viewmodel.WithdrawConfirmViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
