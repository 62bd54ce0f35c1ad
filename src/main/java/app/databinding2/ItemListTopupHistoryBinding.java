package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.topup.history2.TopUpHistoryItemViewModel;

/**
 * item_list_topup_history as the data binding compiler makes it: one top-up with its channel,
 * date, amount and status, read from the item (slot 0, rebinds on notifyChange); 0x2
 * invalidateAll.
 */
public class ItemListTopupHistoryBinding extends SummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;

    public long mDirtyFlags = -1L;

    public ItemListTopupHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListTopupHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (LinearLayout) bindings[0]);
        this.summaryLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        this.totalView.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((TopUpHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TopUpHistoryItemViewModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpHistoryItemViewModel item = this.item;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, item.getStatusIcon());
            TextViewBindingAdapter.setText(this.nameView, item.getDescription());
            TextViewBindingAdapter.setText(this.valueView, item.getDateText());
            TextViewBindingAdapter.setText(this.totalView, item.getAmountText());
            TextViewBindingAdapter.setText(this.statusText, item.getStatusText());
            this.statusText.setTextColor(item.getStatusColor());
        }
    }
}
