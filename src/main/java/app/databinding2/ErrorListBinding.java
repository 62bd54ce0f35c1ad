/*
 * Drives a customer search list screen from a CustomerViewModel, two-way for the search box: model
 * values flow into the status text, progress bar, retry button, search input and swipe refresh,
 * and typed text flows back into the model's keyword. setListViewModel and the onXxxChanged
 * callbacks only set dirty bits and request a rebind. executeBindings later snapshots the bits,
 * re-reads just the affected model getters, re-registers their observables and writes just the
 * affected views. Two listener objects outlive single passes: the retry listener is re-pointed at
 * the current model, and the inverse text listener looks up the model whenever the text changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customer.ui.CustomerViewModel;
import com.dallarel.android.R;

/**
 * Binds a CustomerViewModel to a search list layout. Each tracked source owns one bit of
 * dirtyFlags: 0x1 to 0x20 are the observables registered as local fields 0 to 5, 0x40 is the view
 * model itself, 0x80 is its property 23, and 0x100 is a full invalidate. A view is rewritten only
 * when its mask meets a set bit.
 */
public class ErrorListBinding extends ActivityCustomerBinding {
    /**
     * Starts at -1 (every bit set) and is replaced by 0x100 in the constructor's invalidateAll;
     * every later read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // searchRecyclerView is found by id and placed in slot 7, the last of the eight slots
        // mapBindings fills.
        viewIdMap.put(R.id.searchRecyclerView, 7);
    }

    @NonNull
    public final LinearLayout rootLayout5;

    /**
     * Created lazily on the first pass with a model, then only re-targeted, so the button's
     * listener object stays the same across rebinds.
     */
    public ErrorRetryListener retryListener;

    /**
     * mapBindings fills eight slots: 0 is the root LinearLayout, 1 to 6 the tagged views, 7 the
     * recycler view.
     */
    public ErrorListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public ErrorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching cases 0 to 6 of onFieldChange; each
        // cast must match the view type in its slot or construction throws.
        super(bindingComponent, root, 7,
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.ProgressBar) bindings[5],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (android.widget.EditText) bindings[4],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]);
        // Clears the tags mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout5 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.searchInput.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which is also the pass that installs the search box text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x100 meets every mask in executeBindings, so no other bit
                // matters until the pass runs.
                dirtyFlags = 0x100L;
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
        // Only variable id 27 is handled; other ids return false so the caller knows they were not
        // consumed.
        if (27 == variableId) {
            setListViewModel((CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable CustomerViewModel ListViewModel) {
        // Registered as local field 6 so the model's own property notifications reach
        // onViewModelChanged; a null model drops that registration.
        updateRegistration(6, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized(this) {
            // 0x40 is part of every model-dependent mask, so the next pass re-reads all getters
            // from the new model and moves the observable registrations over to it.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; each handler acts only on fieldId 0, the id
        // ObservableInt and ObservableField report when set() changes their value.
        switch (localFieldId) {
            case 0 :
                return onStateFlagChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTextFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onItemCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onViewModelChanged((app.customer.ui.CustomerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the model's errorVisibility; bit 0x1 leads to the rootLayout visibility write.
     */
    public final boolean onStateFlagChanged(androidx.databinding.ObservableInt ViewModelstateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, messageVisibility; bit 0x2 leads to the retryButton visibility write.
     */
    public final boolean onSelectedChanged(androidx.databinding.ObservableInt viewModelselected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the message text; bit 0x4 rewrites emptyText.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ListViewModeltitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the keyword; bit 0x8 rewrites the search input, including after inverseTextListener
     * itself sets keyword.
     */
    public final boolean onTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> ListViewModeltextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, progressVisibility; bit 0x10 leads to the progressBar visibility write.
     */
    public final boolean onCountChanged(androidx.databinding.ObservableInt viewModelcount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, listVisibility; bit 0x20 leads to the swipeRefresh visibility write.
     */
    public final boolean onItemCountChanged(androidx.databinding.ObservableInt viewModelitemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model dirty (0x40); property 23 marks only 0x80, whose sole mask
     * 0x1c0 re-reads isLoading and updates the refreshing spinner.
     */
    public final boolean onViewModelChanged(CustomerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock: a change arriving mid-pass sets new bits that lead to
        // another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copy so the whole pass works against one model reference.
        app.customer.ui.CustomerViewModel listViewModel = this.listViewModel;
        // Each value keeps its default when the model or its observable is null: visibility 0
        // (View.VISIBLE), null text, false loading and null listeners.
        int errorVisibilityValue = 0;
        int messageVisibilityValue = 0;
        int[] refreshColors = null;
        ErrorRetryListener retryClickListener = null;
        java.lang.String messageText = null;
        boolean listViewModelIsLoading = false;
        java.lang.String keywordText = null;
        int progressVisibilityValue = 0;
        int listVisibilityValue = 0;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;

        // 0x1ff is the union of all bits, so nothing is read when the snapshot is empty. Example:
        // a keyword change alone gives 0x8, which meets only 0x148, so the pass re-reads keyword
        // and rewrites searchInput and nothing else.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x141L) != 0) {
                        ObservableInt errorVisibility = null;
                        if (listViewModel != null) {
                            // read viewModel.errorVisibility
                            errorVisibility = listViewModel.getErrorVisibility();
                        }
                        // Moves slot 0's observer to the observable the model returns now; a null
                        // unregisters it, so a replaced ObservableInt stops notifying this
                        // binding.
                        updateRegistration(0, errorVisibility);

                        if (errorVisibility != null) {
                            // read viewModel.errorVisibility.get()
                            errorVisibilityValue = errorVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        ObservableInt messageVisibility = null;
                        if (listViewModel != null) {
                            // read viewModel.messageVisibility
                            messageVisibility = listViewModel.getMessageVisibility();
                        }
                        updateRegistration(1, messageVisibility);

                        if (messageVisibility != null) {
                            // read viewModel.messageVisibility.get()
                            messageVisibilityValue = messageVisibility.get();
                        }
                }
                // Colours, refresh listener and retry target depend only on the model reference or
                // a full invalidate; with a null model they stay null and the writes under 0x140
                // clear both listeners.
                if ((dirtyFlags & 0x140L) != 0 && listViewModel != null) {
                        // read viewModel.refreshColors
                        refreshColors = listViewModel.getRefreshColors();
                        // read viewModel.refreshListener
                        refreshListener = listViewModel.getRefreshListener();
                        if (retryListener == null) {
                            retryListener = new ErrorRetryListener();
                        }
                        retryClickListener = retryListener.setValue(listViewModel);
                }
                if ((dirtyFlags & 0x144L) != 0) {
                        ObservableField<String> message = null;
                        if (listViewModel != null) {
                            // read viewModel.message
                            message = listViewModel.getMessage();
                        }
                        updateRegistration(2, message);

                        if (message != null) {
                            // read viewModel.message.get()
                            messageText = message.get();
                        }
                }
                // isLoading is a plain getter, not a registered observable, so it is re-read only
                // on a model change, property 23 or a full invalidate.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (listViewModel != null) {
                            // read viewModel.loading
                            listViewModelIsLoading = listViewModel.isLoading();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                        ObservableField<String> keyword = null;
                        if (listViewModel != null) {
                            // read viewModel.keyword
                            keyword = listViewModel.getKeyword();
                        }
                        updateRegistration(3, keyword);

                        if (keyword != null) {
                            // read viewModel.keyword.get()
                            keywordText = keyword.get();
                        }
                }
                if ((dirtyFlags & 0x150L) != 0) {
                        ObservableInt progressVisibility = null;
                        if (listViewModel != null) {
                            // read viewModel.progressVisibility
                            progressVisibility = listViewModel.getProgressVisibility();
                        }
                        updateRegistration(4, progressVisibility);

                        if (progressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            progressVisibilityValue = progressVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {
                        ObservableInt listVisibility = null;
                        if (listViewModel != null) {
                            // read viewModel.listVisibility
                            listVisibility = listViewModel.getListVisibility();
                        }
                        updateRegistration(5, listVisibility);

                        if (listVisibility != null) {
                            // read viewModel.listVisibility.get()
                            listVisibilityValue = listVisibility.get();
                        }
                }
        }

        // Each write reuses its read's mask, so it always applies a value computed in this pass
        // rather than an untouched default.
        if ((dirtyFlags & 0x141L) != 0) {
            this.rootLayout.setVisibility(errorVisibilityValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, messageText);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.progressBar.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
            // Null colours leave the current colour scheme in place instead of clearing it.
            if (refreshColors != null) {
                this.swipeRefresh.setColorSchemeResources(refreshColors);
            }
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.retryButton.setVisibility(messageVisibilityValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The adapter's setText leaves the view alone when the text is unchanged, which keeps
            // the keyword round trip through inverseTextListener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, keywordText);
        }
        // Only a full invalidate installs the watcher, because inverseTextListener is one fixed
        // object that needs no reinstalling when the model changes.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.swipeRefresh.setVisibility(listVisibilityValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.swipeRefresh.setRefreshing(listViewModelIsLoading);
        }
    }
    /**
     * Initialised with the instance, before the constructor calls invalidateAll, so it already
     * exists when the first pass installs it.
     */
    public InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into listViewModel.keyword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // The model is looked up at change time, so text typed while no model is set is stored
            // nowhere.
            app.customer.ui.CustomerViewModel listViewModel = ErrorListBinding.this.listViewModel;
            if (listViewModel != null) {
                ObservableField<String> keyword = listViewModel.getKeyword();
                if (keyword != null) {
                    // When this observable is registered at slot 3, setting it marks 0x8 and
                    // schedules a pass that writes the same text back, which the adapter's
                    // unchanged-text check then skips.
                    keyword.set(callbackArg_0);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class ErrorRetryListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced on each pass that has a model.
         */
        public app.customer.ui.CustomerViewModel value;
        public ErrorRetryListener setValue(app.customer.ui.CustomerViewModel value) {
            this.value = value;
            // Null for a null model, so no click listener is installed without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the current model's onRetry.
            this.value.onRetry(arg0); 
        }
    }
}
