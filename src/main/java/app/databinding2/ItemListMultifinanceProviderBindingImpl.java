/*
 * Binds a clickable list row to a PpobItemViewModel. The model's display name, status visibility
 * and an image resource value go into a title, a status view and an icon, and clicks on the
 * container go to the model's onClick. setViewModel and model notifications set bits in
 * pendingFlags. executeBindings reads and clears these bits and refreshes only the views those
 * bits cover.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PpobItemViewModel;

public class ItemListMultifinanceProviderBindingImpl extends LinearItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClickListener clickListener;
    // @NonNull field views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView statusView;

    public ItemListMultifinanceProviderBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots: the container in slot 0 and the three child views in slots 1 to 3.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemListMultifinanceProviderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (LinearLayout) bindings[0]);

        this.containerLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        statusView = (TextView) bindings[3];
        this.statusView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 1 is a replaced model or a whole-model notification, 2 is property id 30, and 4 is a
     * full refresh. All access holds this object's lock.
     */
    public long pendingFlags = -1L;

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean handled = true;
        if (27 == id) {
            setViewModel((PpobItemViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int keyRes) {
        switch (field) {
            case 0:
                return this.onViewModelChanged((PpobItemViewModel) object, keyRes);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable PpobItemViewModel model) {
        // Observing the model in slot 0 sends its notifications to onViewModelChanged.
        this.updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * variable[0] = viewModel
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String displayName;
        int visibility, resValue;
        ClickListener listener = null;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives during the pass
            // is kept for the next one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        PpobItemViewModel model = this.viewModel;

        if ((7L & dirtyFlags) != 0L) {

            // Mask 5 leaves out bit 2. A notification for property 30 alone sets only bit 2, so it
            // skips these reads and the block below and refreshes just the icon.
            displayName = (dirtyFlags & 5L) != 0L && model != null ? model.getDisplayName() : null;
            // With no model the value is 0, which is View.VISIBLE, so the status view is shown.
            visibility = (dirtyFlags & 5L) != 0L && model != null ? model.getStatusVisibility() : 0;
            // Read on every pass that gets here, because every bit feeds the icon.
            resValue = model != null ? model.getNameValue() : 0;

            // One ClickListener is kept and rebound. With no model, listener stays null and the
            // container's click listener is cleared.
            if ((dirtyFlags & 5L) != 0L && model != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    listener = clickListener.bind(model);
                } else {
                    listener = clickListener.bind(model);
                }
            }

        } else {
            displayName = null;
            visibility = 0;
            resValue = 0;
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            this.containerLayout.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.titleView, displayName);
            this.statusView.setVisibility(visibility);
        }

        // Reached by any change bit, including property 30; with no model the resource value
        // passed is 0.
        if ((7L & dirtyFlags) != 0L) {
            app.melsato.provider.view.InquiryViewModel.setImageRes(this.iconView, resValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so it refreshes every view.
            pendingFlags = 0x4L;
        }
        super.requestRebind();
    }

    /**
     * keyRes 0 marks the whole model and id 30 only the icon; any other id is ignored.
     */
    public final boolean onViewModelChanged(PpobItemViewModel model, int keyRes) {
        if (keyRes == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        } else if (keyRes == 30) {
            synchronized (this) {
                pendingFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes container clicks to the model's onClick. bind returns null for a null model, so this
     * class never installs a listener without one.
     */
    public static class ClickListener implements View.OnClickListener {

        public PpobItemViewModel model;

        public ClickListener bind(PpobItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onClick(view);
        }
    }
}
