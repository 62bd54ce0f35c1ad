/*
 * Binds a point history screen to a PointHistoryViewModel, which is itself registered as an
 * observable so its property notifications trigger rebinding. Four ObservableInt values drive the
 * visibility of emptyContainer, refreshLayout, loadingView and retryButton. An ObservableField
 * supplies the empty message, and plain getters supply the refresh listener, color scheme,
 * refreshing flag and the target of a reusable retry click listener. Every change only ORs a bit
 * into dirtyFlags and requests a rebind; executeBindings snapshots the bits and touches only the
 * views whose masks match. Bit 0x10 marks a new or wholly changed view model and 0x80 a full
 * invalidation, and every mask contains both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.viewmodel.PointHistoryViewModel;

public class PointHistoryBinding extends FragmentPointHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray INCLUDED_IDS = new SparseIntArray();

    static {
        // Slot 6 is located by its view id rather than by a tag.
        INCLUDED_IDS.put(R.id.refresh_layout, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;
    public RetryClickListener retryClickListener;
    // one bit per observed value that needs to be bound again
    public long dirtyFlags = -1L;

    public PointHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 6 comes from INCLUDED_IDS and 0 to 5 from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, INCLUDED_IDS));
    }

    public PointHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observed slots, local ids 0 to 5, one of which (4) is
        // the view model itself.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[1],
                (TextView) bindings[2], (RecyclerView) bindings[6],
                (ProgressBar) bindings[4], (AppCompatButton) bindings[3],
                (SwipeRefreshLayout) bindings[5]);
        this.emptyContainer.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so a full pass rebinds all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((PointHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PointHistoryViewModel viewModel) {
        // Registers the view model in slot 4 before storing it, so its property notifications
        // reach onChangeViewModel; passing null drops the previous registration.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask, so a new view model re-reads all observables, listeners
            // and colors.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the updateRegistration slots used in executeBindings and setViewModel;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeListVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeLoadingVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeNoDataVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((PointHistoryViewModel) object, fieldId);
            case 5:
                return onChangeEmptyText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeEmptyVisibility(ObservableInt ObservableEmptyVisibility, int fieldId) {
        // Only the whole-value notification counts; bit 0x1 updates emptyContainer's visibility
        // through mask 0x91.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListVisibility(ObservableInt ObservableListVisibility, int fieldId) {
        // Bit 0x2 updates refreshLayout's visibility through mask 0x92.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingVisibility(ObservableInt ObservableLoadingVisibility, int fieldId) {
        // Bit 0x4 updates loadingView's visibility through mask 0x94.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNoDataVisibility(ObservableInt ObservableNoDataVisibility, int fieldId) {
        // Bit 0x8 updates retryButton's visibility through mask 0x98.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(PointHistoryViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and marks 0x10, redoing everything that
        // depends on it; property id 23 marks only 0x40, which only the refreshing mask 0xd0
        // contains, so only setRefreshing runs again. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmptyText(ObservableField<String> ObservableFieldEmptyText, int fieldId) {
        // Bit 0x20 updates emptyText's text through mask 0xb0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int emptyVisibilityPrimitive = 0;
        int listVisibilityPrimitive = 0;
        int[] viewModelRefreshColors = null;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        int loadingVisibilityPrimitive = 0;
        int noDataVisibilityPrimitive = 0;
        boolean viewModelIsRefreshing = false;
        RetryClickListener viewModelOnRetry = null;
        String emptyTextGet = null;

        synchronized (this) {
            // Snapshot and clear under the lock; notifications that arrive during the pass set new
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointHistoryViewModel viewModel = this.viewModel;
        ObservableInt emptyVisibility1;
        ObservableInt listVisibility1;
        ObservableInt loadingVisibility;
        ObservableInt noDataVisibility;
        ObservableField<String> emptyText1;
        // Example: after a property-23 notification dirtyFlags is 0x40; only 0xd0 matches, so
        // getRefreshing is read and refreshLayout.setRefreshing applied, and all other views are
        // left untouched.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                emptyVisibility1 = viewModel != null ? viewModel.getEmptyVisibility() : null;
                updateRegistration(0, emptyVisibility1);
                // A null model or observable yields 0, which is View.VISIBLE.
                emptyVisibilityPrimitive = emptyVisibility1 != null ? emptyVisibility1.get() : 0;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                listVisibility1 = viewModel != null ? viewModel.getListVisibility() : null;
                updateRegistration(1, listVisibility1);
                listVisibilityPrimitive = listVisibility1 != null ? listVisibility1.get() : 0;
            }

            // These come from plain getters with no registration, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x90L) != 0) {
                // With a null model the listener, colors and retry target all stay null, so the
                // refresh and click listeners are cleared below.
                if (viewModel != null) {
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    viewModelRefreshColors = viewModel.getRefreshColors();

                    RetryClickListener viewModelRetryClickListener = this.retryClickListener;

                    // One listener instance is kept, created on first need and then only repointed
                    // at the current model.
                    if (viewModelRetryClickListener == null) {
                        viewModelRetryClickListener = new RetryClickListener();
                        this.retryClickListener = viewModelRetryClickListener;
                    }

                    viewModelOnRetry = viewModelRetryClickListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                loadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
                updateRegistration(2, loadingVisibility);
                loadingVisibilityPrimitive = loadingVisibility != null ? loadingVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x98L) != 0) {
                noDataVisibility = viewModel != null ? viewModel.getNoDataVisibility() : null;
                updateRegistration(3, noDataVisibility);
                noDataVisibilityPrimitive = noDataVisibility != null ? noDataVisibility.get() : 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                emptyText1 = viewModel != null ? viewModel.getEmptyText() : null;
                updateRegistration(5, emptyText1);
                emptyTextGet = emptyText1 != null ? emptyText1.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // Read through a plain getter; only bit 0x40 (property 23), 0x10 or 0x80
                    // causes a re-read.
                    viewModelIsRefreshing = viewModel.getRefreshing();
                }
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.emptyContainer.setVisibility(emptyVisibilityPrimitive);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.loadingView.setVisibility(loadingVisibilityPrimitive);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.retryButton.setOnClickListener(viewModelOnRetry);
            // Null colors leave the current color scheme in place, while a null refresh listener
            // is still set and removes the old one.
            if (viewModelRefreshColors != null) {
                this.refreshLayout.setColorSchemeResources(viewModelRefreshColors);
            }
            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The list-visibility value applies to refreshLayout, not to the RecyclerView
            // directly.
            this.refreshLayout.setVisibility(listVisibilityPrimitive);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // The no-data value controls the retry button's visibility, separately from
            // emptyContainer's.
            this.retryButton.setVisibility(noDataVisibilityPrimitive);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshing);
        }
    }

    /**
     * Forwards clicks, with the clicked view, to the view model's onRetry; setViewModel returns
     * null for a null model so the caller can clear the listener.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public PointHistoryViewModel viewModel;

        public RetryClickListener setViewModel(PointHistoryViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRetry(arg0);
        }
    }
}
