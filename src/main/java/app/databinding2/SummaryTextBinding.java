/*
 * Shows three text lines from a HeaderAchievementViewModel in a linear container. setViewModel and
 * whole-model notifications mark pendingFlags, and executeBindings later clears the flags and
 * writes the strings. Each pass writes all three lines or none of them.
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

import app.viewmodel.HeaderAchievementViewModel;

/**
 * Binds three text lines from a HeaderAchievementViewModel. pendingFlags bit 1 marks the view model
 * and bit 2 a full invalidation.
 */
public class SummaryTextBinding extends LinearContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // @NonNull field views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;

    public SummaryTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots: the container in slot 0 and the three text views in slots 1 to 3.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public SummaryTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (LinearLayout) bindings[0]);

        this.containerLayout.setTag(null);
        titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        detailView = (TextView) bindings[3];
        this.detailView.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    public long pendingFlags = -1L;

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 27 is accepted; other ids return false.
        if (27 == id) {
            setViewModel((HeaderAchievementViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int keyRes) {
        switch (field) {
            case 0:
                return this.onViewModelChanged((HeaderAchievementViewModel) object, keyRes);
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
    public void setViewModel(@Nullable HeaderAchievementViewModel model) {
        // Watching the model in slot 0 sends its notifications to onViewModelChanged.
        this.updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(27);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    /**
     * variable[0] = viewModel
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String bonusPlus, averagePercent, bonusTotal;
        synchronized (this) {
            // Takes and clears the flags under the lock; a change during the pass marks bits for
            // the next one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        HeaderAchievementViewModel model = this.viewModel;

        // The three getters are read together, so any set bit re-reads every line. With no model
        // each string is null, which empties the views.
        if ((3L & dirtyFlags) != 0L) {

            bonusPlus = model != null ? model.getBonusPlusText() : null;
            averagePercent = model != null ? model.getAveragePercentText() : null;
            bonusTotal = model != null ? model.getBonusTotalText() : null;
        } else {
            bonusPlus = null;
            averagePercent = null;
            bonusTotal = null;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // The title line shows the average percent text, the subtitle line the bonus plus
            // text, and the detail line the bonus total text.
            TextViewBindingAdapter.setText(titleView, averagePercent);

            TextViewBindingAdapter.setText(subtitleView, bonusPlus);

            TextViewBindingAdapter.setText(detailView, bonusTotal);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        super.requestRebind();
    }

    public final boolean onViewModelChanged(HeaderAchievementViewModel model, int keyRes) {
        // Notifications for single property ids return false and change nothing. So the lines
        // update only when the model is replaced or reported changed as a whole.
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 1L;
        }
        return true;
    }
}
