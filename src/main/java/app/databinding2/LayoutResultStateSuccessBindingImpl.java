/*
 * Concrete binding that shows the title of a ServiceResultViewModel and sends clicks on an icon
 * and an action text to the model's submit method. setItem and observable callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings then reads and clears those bits and updates
 * only the views they cover. Bit 1 tracks the title field, bit 2 the item, and bit 4 a full
 * refresh that also attaches the listeners.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.transaction.result.ServiceResultViewModel;

public class LayoutResultStateSuccessBindingImpl extends BaseItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = null;
    @Nullable
    public final android.view.View.OnClickListener buttonClickListener;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 4.
     */
    public long dirtyFlags = -1;

    public LayoutResultStateSuccessBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setItem(@Nullable ServiceResultViewModel item) {
        // Registering the item at local slot 1 before storing it lets onFieldChange route later
        // changes of this item to onItemDataChanged.
        this.updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceResultViewModel item = this.item;
        @Nullable
        String titleText = null;
        // Any of bits 1, 2 or 4 forces the title to be read again. After setItem alone, dirtyFlags
        // is 2, so 2 & 7 = 2 and the title updates while the click listeners are left untouched.
        long titleFlags = dirtyFlags & 7;
        if (titleFlags != 0) {
            ObservableField<String> title = item != null ? item.getTitle() : null;
            // Slot 0 is re-registered on the current item's title field, so a later change to it
            // reaches onItemFieldChanged. With a null item the slot gets null and the text becomes
            // null.
            this.updateRegistration(0, title);
            titleText = title != null ? title.get() : null;
        }
        // Listeners are attached only on a full refresh (bit 4), which the constructor triggers
        // through invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.iconView.setOnClickListener(this.itemClickListener);
            this.actionText.setOnClickListener(this.buttonClickListener);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped. Bit 4 lies inside the
            // title mask 7, so the title is still read again.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onItemFieldChanged((ObservableField<String>) observable, fieldId);
            }
            case 1: {
                return this.onItemDataChanged((ServiceResultViewModel) observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 27, the same id setItem reports through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            this.setItem((ServiceResultViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public LayoutResultStateSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.buttonClickListener = new ItemClickListener(this, 2);
        this.itemClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    public final boolean onItemFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemDataChanged(ServiceResultViewModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int handlerId, View v) {
        ServiceResultViewModel item;
        // Handler 1 belongs to the icon's listener and handler 2 to the action text's. Both call
        // submit on the current item and do nothing when it is null.
        switch (handlerId) {
            case 1:
                item = this.item;
                if (item != null) {
                    item.submit();
                }
                break;
            case 2:
                item = this.item;
                if (item != null) {
                    item.submit();
                }
                break;
        }
    }
}
