/*
 * Binds a gold receipt screen to a GoldReceiptViewModel by copying plain getter values into text
 * views whenever the model is replaced or announces a whole-object change. setItem and
 * onChangeItem set bit 0x1, invalidateAll sets 0x2, and executeBindings redraws every view when
 * either bit is set. The status label takes its text, colour and background from the model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.R;

import app.gold.detail.GoldReceiptViewModel;

public class MasterLayoutBinding extends ScrollTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes =
        null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // masterLayout has an id but no expression. It fills slot 9, which the constructor passes
        // up as the scroll view.
        sViewsWithIds.put(R.id.masterLayout, 9);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView totalText;

    /**
     * Bit 0x1 means the model changed and 0x2 a full invalidation. invalidateAll in the
     * constructor replaces the all-ones start value.
     */
    public long mDirtyFlags = -1L;

    public MasterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable GoldReceiptViewModel Item) {
        // Local id 0 observes the model itself, routing its notifications through onFieldChange to
        // onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((GoldReceiptViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole object, marks the views dirty. A change reported for a
     * single property returns false, so it does not refresh the getters read in executeBindings.
     */
    public final boolean onChangeItem(GoldReceiptViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public MasterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable ids. Slots 9 and 5 go to the superclass's scroll
        // view and label.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[9], (TextView) bindings[5]
        );
        this.amountText = (TextView) bindings[4];
        this.dateText = (TextView) bindings[3];
        this.descriptionText = (TextView) bindings[1];
        this.feeText = (TextView) bindings[6];
        this.noteText = (TextView) bindings[8];
        this.subtitleText = (TextView) bindings[2];
        this.totalText = (TextView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.feeText.setTag(null);
        this.noteText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 alone is enough because the mask 0x3 in
            // executeBindings covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((GoldReceiptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoldReceiptViewModel item = this.item;
        // 0x3 joins both bits, so either a new model or a full invalidation rewrites all eight
        // text views together.
        long itemDirty = dirtyFlags & 0x3L;
        Spanned itemDescription = null;
        String itemAmount = null;
        String itemDate = null;
        String itemFee = null;
        String itemSubtitle = null;
        String itemTotal = null;
        String itemNote = null;
        String itemStatus = null;
        Drawable itemStatusBackground = null;
        int itemStatusColor = 0;

        // With a null model every value stays null or 0, so the same setters below clear the texts
        // and set the label colour to 0, which is fully transparent.
        if (itemDirty != 0 && item != null) {
            itemStatusColor = item.getStatusColor();
            itemStatus = item.getStatusText();
            itemAmount = item.getPriceLabel();
            // The pairing is not by name: dateText shows getTrxId and descriptionText shows
            // getFormattedDateTime. noteText shows getFormattedTotalPrice, while totalText shows
            // getFormattedTotal.
            itemDate = item.getTrxId();
            itemDescription = item.getFormattedDateTime();
            itemFee = item.getFormattedSubtotal();
            itemSubtitle = item.getTransactionTitle();
            itemTotal = item.getFormattedTotal();
            itemStatusBackground = item.getStatusBackground();
            itemNote = item.getFormattedTotalPrice();
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.dateText, itemDate);
            TextViewBindingAdapter.setText(this.amountText, itemAmount);
            TextViewBindingAdapter.setText(this.feeText, itemFee);
            TextViewBindingAdapter.setText(this.totalText, itemTotal);
            TextViewBindingAdapter.setText(this.noteText, itemNote);
            TextViewBindingAdapter.setText(this.label, itemStatus);
            this.label.setTextColor(itemStatusColor);
            // View.setBackground exists only from API 16, so on older builds the label keeps its
            // existing background.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.label.setBackground(itemStatusBackground);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
