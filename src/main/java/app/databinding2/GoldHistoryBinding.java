/*
 * Shows or hides three parts of a list screen and wires its retry button from a
 * GoldTransactionHistoryViewModel. The model supplies three Integer observables, applied as the
 * visibilities of mboundView1, the progress bar and the swipe-refresh layout. It also supplies a
 * swipe color array and a retry handler. Each observable is watched under its own local field id
 * and owns one dirty bit, so executeBindings re-reads and applies only what changed. Replacing the
 * model (0x8) or a full rebind (0x10) refreshes everything, and clicks reach the model's
 * onRetryClick through one reusable ClickHandler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.ui.gold.history.GoldTransactionHistoryViewModel;

public class GoldHistoryBinding extends ScreenListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the RecyclerView is found by id: nothing here binds a value to it, and it takes
        // slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_transaction_history_rv, 5);
    }

    // Reused retry listener, rebound to the current screen model on each rebind.
    public ClickHandler mScreenModelOnRetryClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 error visibility, 0x2 loading visibility, 0x4 content visibility, 0x8 screen
     * model, 0x10 full rebind; all reads and writes are under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public GoldHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GoldHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field ids: 0 to 2 for the visibility observables, 3 for the model.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[3]
                , (AppCompatButton) bindings[2]
                , (SwipeRefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies every value and attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask used below (0x19, 0x1a, 0x18, 0x1c), so it alone runs
            // every branch.
            mDirtyFlags = 0x10L;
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
        // 27 is the only accepted variable id; any other returns false.
        if (27 == variableId) {
            setScreenModel((GoldTransactionHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenModel(@Nullable GoldTransactionHistoryViewModel ScreenModel) {
        // Moves the listener at local field 3 to the new model; bit 0x8 then makes the next pass
        // re-read all three observables, the colors and the retry handler.
        updateRegistration(3, ScreenModel);
        this.screenModel = ScreenModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1 << n, from 0x1 for id 0 to 0x8 for id 3; only
        // whole-object notifications (field id 0) count.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenModelEmptyVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeScreenModelLoadingVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeScreenModelSwipeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeScreenModel((GoldTransactionHistoryViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeScreenModelEmptyVisibility(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScreenModelLoadingVisibility(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScreenModelSwipeVisibility(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelSwipeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScreenModel(GoldTransactionHistoryViewModel ScreenModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        GoldTransactionHistoryViewModel screenModel = this.screenModel;
        int screenModelEmptyVisibilityGetValue = 0;
        int screenModelLoadingVisibilityGetValue = 0;
        int[] screenModelSwipeRefreshColors = null;
        View.OnClickListener screenModelOnRetryClickAndroidViewViewOnClickListener = null;
        int screenModelSwipeVisibilityGetValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1 | 0x8 | 0x10; each branch pairs one observable's bit with the model and
            // full-rebind bits.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Integer> screenModelEmptyVisibility = null;
                if (screenModel != null) {
                    screenModelEmptyVisibility = screenModel.getErrorVisibility();
                }
                updateRegistration(0, screenModelEmptyVisibility);
                // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE.
                // Example: with no model set, mboundView1, the progress bar and the swipe layout
                // all become visible.
                screenModelEmptyVisibilityGetValue = ViewDataBinding.safeUnbox(screenModelEmptyVisibility != null ? screenModelEmptyVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> screenModelLoadingVisibility = null;
                if (screenModel != null) {
                    screenModelLoadingVisibility = screenModel.getLoadingVisibility();
                }
                updateRegistration(1, screenModelLoadingVisibility);
                screenModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(screenModelLoadingVisibility != null ? screenModelLoadingVisibility.get() : null);
            }
            // Colors and the retry handler are plain getter values with no bit of their own,
            // re-read only when the model is replaced or the binding invalidated; with a null
            // model both locals stay null.
            if ((dirtyFlags & 0x18L) != 0 && screenModel != null) {
                screenModelSwipeRefreshColors = screenModel.getColors();
                if (mScreenModelOnRetryClickAndroidViewViewOnClickListener == null) { // reuse listener unless it is null
                    mScreenModelOnRetryClickAndroidViewViewOnClickListener = new ClickHandler();
                }
                // screenModel is non-null here, so bindViewModel returns the shared handler rather
                // than null.
                screenModelOnRetryClickAndroidViewViewOnClickListener = mScreenModelOnRetryClickAndroidViewViewOnClickListener.bindViewModel(screenModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Integer> screenModelSwipeVisibility = null;
                if (screenModel != null) {
                    screenModelSwipeVisibility = screenModel.getContentVisibility();
                }
                updateRegistration(2, screenModelSwipeVisibility);
                screenModelSwipeVisibilityGetValue = ViewDataBinding.safeUnbox(screenModelSwipeVisibility != null ? screenModelSwipeVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(screenModelEmptyVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(screenModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model the local listener is null and the button's listener is cleared; a
            // null color array leaves the previous scheme in place.
            this.actionButton.setOnClickListener(screenModelOnRetryClickAndroidViewViewOnClickListener);
            if (screenModelSwipeRefreshColors != null) {
                this.swipeRefresh.setColorSchemeResources(screenModelSwipeRefreshColors);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.swipeRefresh.setVisibility(screenModelSwipeVisibilityGetValue);
        }
    }

    /**
     * One instance per binding, reused across rebinds; it keeps the model from the last
     * bindViewModel call.
     */
    public static class ClickHandler implements View.OnClickListener {
        public GoldTransactionHistoryViewModel viewModel;

        public ClickHandler bindViewModel(GoldTransactionHistoryViewModel value) {
            this.viewModel = value;
            // A null model yields null, so attaching the result installs no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRetryClick(arg0);
        }
    }
}
