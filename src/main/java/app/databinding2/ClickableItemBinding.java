/*
 * Binds one ItemDetailViewModel to a clickable row: the item code and display name fill two text
 * views, and a click on the containing layout is passed to the view model's onItemClick. setItem,
 * onFieldChange and invalidateAll record pending work as bits in dirtyFlags. executeBindings later
 * takes and clears those bits and pushes the values to the views. Bit 1 marks the view model and
 * bit 2 a full refresh, so each update here tests mask 3.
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

import app.viewmodel.ItemDetailViewModel;

public class ClickableItemBinding extends ItemListChooseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Created on the first bind that has a view model, then reused; only the view model it points
     * at changes.
     */
    public ItemClickListener clickListener;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Bit set of pending view updates; after construction it is read and written only while
     * holding the lock on this.
     */
    public long dirtyFlags;

    public ClickableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-entry array: the layout at index 0 and the two
        // text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable ItemDetailViewModel item) {
        // Slot 0 makes any property change on the view model arrive in onFieldChange with
        // localFieldId 0; a null item just drops the previous registration.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        return this.onViewModelChanged((ItemDetailViewModel) object, fieldId);
    }

    public final boolean onViewModelChanged(ItemDetailViewModel viewModel, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String title = null;
        String subtitle = null;
        long dirtyFlags = 0L;
        ClickableItemBinding.ItemClickListener itemClickListener = null;
        // Taking and clearing the bits under the lock means a change flagged while this pass runs
        // sets a fresh bit and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemDetailViewModel item = this.item;
        if ((3L & dirtyFlags) != 0L) {
            // With a null item, title, subtitle and listener all stay null, so both texts are
            // cleared and the click handler is removed.
            if (item != null) {
                title = item.getItemCode();
                ClickableItemBinding.ItemClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ClickableItemBinding.ItemClickListener();
                    this.clickListener = listener;
                }
                itemClickListener = listener.bindViewModel(item);
                subtitle = item.getDisplayName();
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            this.containerLayout.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because every update in executeBindings tests mask 3 = 1 + 2.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            this.setItem((ItemDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static class ItemClickListener implements View.OnClickListener {

        public ItemDetailViewModel viewModel;

        public ClickableItemBinding.ItemClickListener bindViewModel(ItemDetailViewModel src) {
            this.viewModel = src;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener, so the row has no handler while nothing is bound.
            return src == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onItemClick(arg0);
        }
    }
}
