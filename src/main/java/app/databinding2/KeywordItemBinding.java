/*
 * Binds one keyword row: a single TextView shows the view model's display keyword and forwards
 * clicks to it through a reused KeywordClickListener. setItem registers the view model itself in
 * observable slot 0, so a whole-object change on it sets bit 0x1. invalidateAll sets 0x2, and
 * executeBindings reruns its single block when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.KeywordViewModel;

public class KeywordItemBinding extends KeywordBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView keywordView;

    public KeywordClickListener listener;
    public long mDirtyFlags = -1L;

    public KeywordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view: the row's TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public KeywordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);

        // UI elements:
        keywordView = (TextView) bindings[0];
        keywordView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Id 27 is the only variable this row accepts.
        if (27 == variableId) {
            setItem((KeywordViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable KeywordViewModel item) {
        // Moves the slot-0 observer to the new item, or drops it on null, so the previous item's
        // changes stop marking this row dirty.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x1 is the item and 0x2 the full invalidate; either one rebinds both the text and
        // the listener.
        boolean flag = (0x3L & dirtyFlags) != 0;

        KeywordViewModel viewModel = this.viewModel;
        String displayKeyword = null;
        KeywordClickListener clickListener = null;
        // With no view model both values stay null, which clears the text and removes the click
        // handler.
        if (flag && viewModel != null) {
            displayKeyword = viewModel.getDisplayKeyword();
            // The listener is created once and repointed on each bind, so rebinding the row with
            // another item reuses the same instance.
            clickListener = ((listener == null) ? (listener = new KeywordClickListener()) : listener).withItem(viewModel);
        }

        if (flag) {
            keywordView.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(keywordView, displayKeyword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true; else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 0x2L; }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot is reported as unhandled.
        return 0 != localFieldId ? false : onItemChange((KeywordViewModel) object, fieldId);
    }

    public final boolean onItemChange(KeywordViewModel viewModel, int fieldId) {
        // Only whole-object notifications (field id 0) trigger a rebind; notifications for a
        // single property id are ignored.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    public static class KeywordClickListener implements View.OnClickListener {
        public KeywordViewModel item;

        /**
         * Returns null for a null item so no click handler is attached.
         */
        public KeywordClickListener withItem(KeywordViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Relies on item being non-null, which holds when the listener was attached through
            // withItem.
            item.onItemKeywordClick(v);
        }
    }
}
