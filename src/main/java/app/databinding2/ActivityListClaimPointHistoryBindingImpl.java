/*
 * Keeps the claim point history list screen in step with a ClaimPointHistoryViewModel: it finds
 * the layout's views once, then copies the model's visibility ints, empty text, refresh state,
 * colours and listeners onto them. Each tracked source owns one bit of dirtyFlags. setViewModel
 * and the onXxxChanged callbacks only set bits and ask for a rebind. executeBindings later
 * snapshots and clears the bits, re-reads only the sources whose masks meet a set bit, and writes
 * only the matching views. After construction, every read and write of dirtyFlags happens under
 * synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.ClaimPointHistoryViewModel;
import com.dallarel.android.R;

public class ActivityListClaimPointHistoryBindingImpl extends ActivityListClaimPointHistoryBinding {
    /**
     * Pending-change bits: 0x1 to 0x8 and 0x20 are the observables at local fields 0 to 3 and 5,
     * 0x10 is the view model itself (local field 4), 0x40 is its property 23 and 0x80 is a full
     * invalidate. Starts as -1 (every bit set) until the constructor's invalidateAll replaces it
     * with 0x80.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views located by id rather than by binding tag; searchRecyclerView lands in slot 6 of the
     * bindings array.
     */
    @Nullable public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.searchRecyclerView, 6);
    }

    @NonNull
    public final LinearLayout rootLayout6;

    /**
     * Created on the first pass that has a view model, then only re-pointed through setValue, so
     * the button keeps the same listener object across rebinds.
     */
    public RefreshRetryListener retryListener;

    /**
     * mapBindings fills a 7-slot array (slot 0 the root LinearLayout, slots 1 to 5 the tagged
     * views, slot 6 the recycler view) and hands it to the main constructor.
     */
    public ActivityListClaimPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public ActivityListClaimPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable local fields this binding registers,
        // matching cases 0 to 5 in onFieldChange; each cast must match the view type in its slot
        // or construction throws.
        super(bindingComponent, root, 6,
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (android.widget.ProgressBar) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]);
        // Clears the tags mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout6 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Queues the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone meets every mask in executeBindings, so
                // earlier bits add nothing.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false so the caller knows it was
        // not consumed here.
        if (27 == variableId) {
            setViewModel((ClaimPointHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClaimPointHistoryViewModel ViewModel) {
        // Registers the new model at local field 4 so its property notifications arrive through
        // onRefreshViewModelChanged; passing null drops that registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every model-dependent mask, so the next pass re-reads every
            // observable from the new model and moves each registration over to it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local field N to its handler; each handler sets that field's bit
        // when fieldId is 0, the id ObservableInt and ObservableField report on set(), and returns
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPrimaryCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onRetryCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onRefreshViewModelChanged((app.viewmodel.ClaimPointHistoryViewModel) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0, the model's progressVisibility: bit 0x1 leads to a rootLayout visibility
     * write; any other fieldId is ignored.
     */
    public final boolean onPrimaryCountChanged(androidx.databinding.ObservableInt ViewModelprogressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, listVisibility: bit 0x2 leads to the retryButton visibility write.
     */
    public final boolean onSelectedChanged(androidx.databinding.ObservableInt ViewModellistVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, loadingVisibility: bit 0x4 leads to the progressBar visibility write.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableInt viewModelloadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, emptyVisibility: bit 0x8 leads to the swipeRefresh visibility write.
     */
    public final boolean onRetryCountChanged(androidx.databinding.ObservableInt ViewModelemptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, fieldId 0 marks 0x10, a full re-read, while property 23 marks only
     * 0x40, whose sole mask 0xd0 just updates the refreshing spinner.
     */
    public final boolean onRefreshViewModelChanged(ClaimPointHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, emptyText: bit 0x20 rewrites the emptyText view.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelemptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same model reference.
        app.viewmodel.ClaimPointHistoryViewModel viewModel = this.viewModel;
        // These defaults stay when the model or an observable is null: visibility 0
        // (View.VISIBLE), null text, false refreshing and null listeners, which clear the views'
        // listeners.
        int progressVisibilityValue = 0;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        RefreshRetryListener retryClickListener = null;
        int loadingVisibilityValue = 0;
        boolean viewModelIsRefreshing = false;
        int emptyVisibilityValue = 0;
        java.lang.String emptyTextValue = null;
        int listVisibilityValue = 0;
        int[] progressColors = null;

        // 0xff covers every bit, so an empty snapshot skips all reads. Example: only emptyText
        // changed gives 0x20; of the masks below only 0xb0 meets it, so only emptyText is re-read
        // and only the emptyText view is written.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0x91L) != 0) {
                        ObservableInt progressVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            progressVisibility = viewModel.progressVisibility;
                        }
                        // Moves local field 0's observer to whatever observable the model holds
                        // now, dropping the old one; a null here unregisters it.
                        updateRegistration(0, progressVisibility);

                        if (progressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            progressVisibilityValue = progressVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x92L) != 0) {
                        ObservableInt listVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.listVisibility
                            listVisibility = viewModel.listVisibility;
                        }
                        updateRegistration(1, listVisibility);

                        if (listVisibility != null) {
                            // read viewModel.listVisibility.get()
                            listVisibilityValue = listVisibility.get();
                        }
                }
                // Listeners and colours depend only on the model reference (0x10) or a full
                // invalidate (0x80); with a null model this block is skipped and the nulls above
                // clear both listeners.
                if ((dirtyFlags & 0x90L) != 0 && viewModel != null) {
                        // read viewModel.refreshListener
                        refreshListener = viewModel.getRefreshListener();
                        // read viewModel.progressColors
                        progressColors = viewModel.getProgressColors();
                        if (retryListener == null) {
                            retryListener = new RefreshRetryListener();
                        }
                        retryClickListener = retryListener.setValue(viewModel);
                }
                if ((dirtyFlags & 0x94L) != 0) {
                        ObservableInt loadingVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.loadingVisibility
                            loadingVisibility = viewModel.loadingVisibility;
                        }
                        updateRegistration(2, loadingVisibility);

                        if (loadingVisibility != null) {
                            // read viewModel.loadingVisibility.get()
                            loadingVisibilityValue = loadingVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x98L) != 0) {
                        ObservableInt emptyVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.emptyVisibility
                            emptyVisibility = viewModel.emptyVisibility;
                        }
                        updateRegistration(3, emptyVisibility);

                        if (emptyVisibility != null) {
                            // read viewModel.emptyVisibility.get()
                            emptyVisibilityValue = emptyVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        ObservableField<String> viewModelemptyText = null;
                        if (viewModel != null) {
                            // read viewModel.emptyText
                            viewModelemptyText = viewModel.emptyText;
                        }
                        updateRegistration(5, viewModelemptyText);

                        if (viewModelemptyText != null) {
                            // read viewModel.emptyText.get()
                            emptyTextValue = viewModelemptyText.get();
                        }
                }
                // Property 23 (0x40) reaches only this read, so a change there touches no other
                // view.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                }
        }

        // Each write reuses its read's mask, so it always applies a value computed in this pass
        // rather than an untouched default.
        if ((dirtyFlags & 0x91L) != 0) {
            this.rootLayout.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.progressBar.setVisibility(loadingVisibilityValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
            // A null colour array leaves the SwipeRefreshLayout's current colour scheme unchanged
            // rather than clearing it.
            if (progressColors != null) {
                this.swipeRefresh.setColorSchemeResources(progressColors);
            }
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.retryButton.setVisibility(listVisibilityValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.swipeRefresh.setVisibility(emptyVisibilityValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsRefreshing);
        }
    }
    // Listener Stub Implementations
    public static class RefreshRetryListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced by setValue on each pass that has a
         * model.
         */
        public ClaimPointHistoryViewModel value;
        public RefreshRetryListener setValue(ClaimPointHistoryViewModel value) {
            this.value = value;
            // Returns itself only when it has a target, so a null model yields a null click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the retry button click, with the clicked view, to the current model's
            // onRetry.
            this.value.onRetry(arg0); 
        }
    }
}
