/*
 * Binds a top-up history view model to a swipe-to-refresh screen made of a layout, a message text,
 * a progress bar, a retry button and the refresh layout. Setting the model, a change to one of the
 * observables registered from it, or property 23 on the model sets a bit in dirtyFlags and leads
 * to a rebind. executeBindings takes and clears those bits under the lock, reads only the model
 * values whose masks match, and then pushes them to the views. Bits 0x80 (invalidateAll) and 0x10
 * (the model itself) appear in every mask, so either one refreshes every view property.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.TopUpHistoryViewModel;

/**
 * Bits in dirtyFlags: 0x1 progressVisibility, 0x2 listVisibility, 0x4 loadingVisibility, 0x8
 * emptyVisibility, 0x10 the model, 0x20 emptyText, 0x40 the refreshing property, 0x80 a full
 * invalidation.
 */
public class FragmentTopupHistoryBindingImpl extends SwipeRefreshButtonBinding  {

    /**
     * Passed to mapBindings as null, so no included layout bindings are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a view id to its slot in the bindings array for views located by id rather than by a
     * binding tag; filled in the static block below.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;


    /**
     * The LinearLayout from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Created on the first pass that has a model and then reused; each later pass only re-points
     * it at the current model.
     */
    public RetryClickListener retryListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs; every read and write holds this object's monitor.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // view id of the RecyclerView at binding index 6
        viewsWithIds.put(2131362462, 6);
    }

    public FragmentTopupHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 7 slots, indices 0 to 6, which the three-argument
        // constructor then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public FragmentTopupHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, that updateRegistration and
        // onFieldChange use; the slots are handed to the superclass in the order of its view
        // fields.
        super(bindingComponent, root, 6
                , (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ProgressBar) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]);
        // Tags are reset only on views from tagged slots; the RecyclerView in slot 6, found by id
        // through viewsWithIds, keeps its tag.
        rootLayout.setTag(null);
        messageText.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        progressBar.setTag(null);
        retryButton.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last because it marks everything dirty with 0x80 and requests the first pass, which
        // relies on the fields assigned above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; executeBindings clears them all at once.
        synchronized (this) {
            long pendingFlags = dirtyFlags;
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x80 alone suffices because it is part of every mask
            // checked in executeBindings.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable TopUpHistoryViewModel viewModel) {
        // Local id 4 watches the model itself, so its notifications come back through
        // onFieldChange case 4; a new model replaces whatever was registered under that id.
        updateRegistration(4, viewModel);
        // The model is kept in the superclass field mLoadingState, which executeBindings reads.
        this.mLoadingState = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask, so a new model refreshes all views on the next pass.
            dirtyFlags |= 0x10L;
        }
        // 27 is the binding variable id of the view model
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 27 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (27 == variableId) {
            setViewModel((TopUpHistoryViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration: 0 to 3 are the four visibility
        // ints, 4 is the model and 5 is the empty text; an unknown id marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((app.viewmodel.TopUpHistoryViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        // Only field id 0 counts as a change for this ObservableInt; any other id leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListVisibility(androidx.databinding.ObservableInt ViewModelListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingVisibility(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model (0x10), which refreshes everything; id 23 sets only 0x40,
     * which just the 0xd0 mask picks up, so it leads to a setRefreshing call alone.
     */
    public final boolean onChangeViewModel(app.viewmodel.TopUpHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // property 23 feeds the refreshing state
        else if (fieldId == 23) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyText, int fieldId) {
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
        // The flags are copied to a local and cleared inside the lock, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopUpHistoryViewModel viewModel = mLoadingState;
        // Defaults used when the model or an observable is null: visibility 0 (View.VISIBLE), null
        // text, null listeners and no refreshing.
        int viewModelProgressVisibilityGet = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        RetryClickListener viewModelRetryListener = null;
        int viewModelLoadingVisibilityGet = 0;
        boolean viewModelRefreshingGet = false;
        int viewModelEmptyVisibilityGet = 0;
        String viewModelEmptyTextGet = null;
        int viewModelListVisibilityGet = 0;
        int[] viewModelProgressColors = null;

        // 0xff covers all eight bits; with none set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x91 is 0x80, 0x10 and 0x1: a full invalidation, a new model or a progressVisibility
            // change. For example, dirty 0x20 (only emptyText) gives 0x20 & 0x91 = 0, so this
            // block and its setVisibility are both skipped.
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel.progressVisibility
                ObservableInt viewModelProgressVisibility = viewModel != null ? viewModel.progressVisibility : null;
                // Registers under local id 0 so that later changes to this ObservableInt reach
                // onChangeViewModelProgressVisibility; passing null when there is no model clears
                // that registration.
                updateRegistration(0, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // read viewModel.listVisibility
                ObservableInt viewModelListVisibility = viewModel != null ? viewModel.listVisibility : null;
                updateRegistration(1, viewModelListVisibility);
                if (viewModelListVisibility != null) {
                    viewModelListVisibilityGet = viewModelListVisibility.get();
                }
            }
            // 0x90 means only a full invalidation or a new model: the listeners and colors come
            // from the model itself and not from an observable, so observable changes never
            // rebuild them.
            if ((dirtyFlags & 0x90L) != 0 && viewModel != null) {
                // read viewModel.refreshListener
                viewModelRefreshListener = viewModel.getRefreshListener();
                // read viewModel.getProgressColors
                viewModelProgressColors = viewModel.getProgressColors();
                // One RetryClickListener is kept per binding and re-pointed at the current model
                // instead of being allocated on each pass; this branch runs only when the model is
                // non-null.
                RetryClickListener retryListener = this.retryListener;
                if (retryListener == null) {
                    retryListener = new RetryClickListener();
                    this.retryListener = retryListener;
                }
                viewModelRetryListener = retryListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read viewModel.loadingVisibility
                ObservableInt viewModelLoadingVisibility = viewModel != null ? viewModel.loadingVisibility : null;
                updateRegistration(2, viewModelLoadingVisibility);
                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // read viewModel.emptyVisibility
                ObservableInt viewModelEmptyVisibility = viewModel != null ? viewModel.emptyVisibility : null;
                updateRegistration(3, viewModelEmptyVisibility);
                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read viewModel.emptyText
                ObservableField<String> viewModelEmptyText = viewModel != null ? viewModel.emptyText : null;
                updateRegistration(5, viewModelEmptyText);
                if (viewModelEmptyText != null) {
                    viewModelEmptyTextGet = viewModelEmptyText.get();
                }
            }
            // 0xd0 adds bit 0x40 from property 23, so a refreshing change reads isRefreshing
            // without touching other views; with no model the value stays false and the refresh
            // indicator is stopped.
            if ((dirtyFlags & 0xd0L) != 0 && viewModel != null) {
                // read viewModel.isRefreshing()
                viewModelRefreshingGet = viewModel.isRefreshing();
            }
        }
        // The write phase repeats the read-phase masks, so a view is touched only when its value
        // was just read; rootLayout follows progressVisibility here and retryButton follows
        // listVisibility further down.
        if ((dirtyFlags & 0x91L) != 0) {
            this.rootLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelEmptyTextGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.retryButton.setOnClickListener(viewModelRetryListener);
            // A null color array leaves the refresh layout's current colors unchanged.
            if (viewModelProgressColors != null) {
                this.refreshLayout.setColorSchemeResources(viewModelProgressColors);
            }
            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.retryButton.setVisibility(viewModelListVisibilityGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.refreshLayout.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on every pass that carries
         * bit 0x10 or 0x80.
         */
        public app.viewmodel.TopUpHistoryViewModel value;
        public RetryClickListener setValue(app.viewmodel.TopUpHistoryViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no click listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so a click made after the model was swapped reaches the
            // new model.
            this.value.onRetry(arg0); 
        }
    }
}
