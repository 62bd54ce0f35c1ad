/*
 * Concrete binding for a list row that shows three texts taken from a SalesDetailViewModel: its
 * description, its quantity and its subtotal. The model arrives through setItemModel or
 * setVariable and is registered as observed local field 0. Any change to the model, or a call to
 * invalidateAll, sets a dirty bit. executeBindings then clears the bits under the lock and writes
 * all three texts. A null model writes null to all three.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.SalesDetailViewModel;

public class DetailTextBinding extends ItemListSalesHistoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsIdMap = null;

    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    // values
    public long dirtyFlags = -1L;

    public DetailTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root container at 0 and the three text views at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsIdMap));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a bit set by another thread after this
        // point survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SalesDetailViewModel itemModel = this.itemModel;
        // Mask 3 covers both bits, so a new or changed model, or invalidateAll, refreshes all
        // three texts.
        long itemModelChanged = dirtyFlags & 3;
        java.lang.String itemModelLabel = null;
        java.lang.String itemModelNote;
        java.lang.String itemModelValue;
        // The getters are called only on a non-null model; with a null model every text stays
        // null, so the row is cleared instead of keeping stale values.
        if (itemModelChanged != 0 && itemModel != null) {
            itemModelValue = itemModel.getQtyText();
            itemModelLabel = itemModel.getDescriptionText();
            itemModelNote = itemModel.getSubtotalText();
        } else {
            itemModelValue = null;
            itemModelNote = null;
        }
        if (itemModelChanged != 0) {
            TextViewBindingAdapter.setText(this.firstText, itemModelLabel);
            TextViewBindingAdapter.setText(this.secondText, itemModelValue);
            TextViewBindingAdapter.setText(this.thirdText, itemModelNote);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item model registered in setItemModel, and it is the only observed
        // field.
        switch (localFieldId) {
            case 0:
                return onDetailChange((SalesDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 27 is the item-model variable id; any other id is reported as not handled by returning
        // false.
        if (27 == variableId) {
            setItemModel((SalesDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public DetailTextBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the item model.
        super(bindingComponent, view, 1, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        setRootTag(view);
        // Sets the flags to 2 and requests a rebind, so the first pass writes the texts even
        // before a model is set.
        invalidateAll();
    }

    /**
     * Field id 0 is the catch-all change notification, so a whole-object change of the model marks
     * bit 1; notifications for single properties return false and trigger no rebind.
     */
    public final boolean onDetailChange(SalesDetailViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable SalesDetailViewModel itemModel) {
        // Registration comes first so the previous model stops being observed and the new one is
        // watched as local field 0 before the bit is set and a rebind requested.
        updateRegistration(0, itemModel);
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

}
