/*
 * Binds a list screen's views to a SalesHistoryViewModel: several visibilities, the empty-state
 * text, the retry button's click handler, and the swipe-refresh layout's colors, listener and
 * spinner. Each observable the model exposes is registered under a local slot from 0 to 5. A
 * change reported through onFieldChange sets one bit in mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears those bits and re-reads only the values whose own bit, the
 * view-model bit or the full-rebind bit is set, before writing them to the views. Every change to
 * the flags after construction is made under the binding's own lock.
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

import app.customer.ui.SalesHistoryViewModel;

/**
 * The view fields written here (root, emptyText, progressBar, retryButton, refreshLayout) and
 * listViewModel come from ListRefreshBinding; this class adds the outer container and the
 * dirty-flag bookkeeping.
 */
public class RetryListBinding extends ListRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps refresh_layout to slot 6, so mapBindings stores that view at bindings[6]; the other
        // slots are filled from view tags, which the constructor then clears.
        sViewsWithIds.put(R.id.refresh_layout, 6);
    }


    // views
    @NonNull
    public final LinearLayout containerLayout;


    // OnClickListener
    public RetryClickListener retryListener;
    /**
     * Pending-work bits: 0x1 empty visibility, 0x2 error visibility, 0x4 progress visibility, 0x8
     * list visibility, 0x10 view model replaced, 0x20 empty message, 0x40 loading state, 0x80 full
     * rebind. Starts at -1 (every bit) until the constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;


    public RetryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 7 views under root; index 0 is kept here as the outer
        // LinearLayout, and the others go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RetryListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 sizes the base class's table of observed fields, matching the slot ids 0 to 5 used
        // with updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[6]
                , (ProgressBar) bindings[4]
                , (AppCompatButton) bindings[3]
                , (SwipeRefreshLayout) bindings[5]
        );
        // The tags were only needed by mapBindings to find these views, so each view's tag is
        // cleared once the reference is held.
        this.root.setTag(null);
        this.emptyText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules a first full bind. It runs even before a view model is set, and then writes
        // defaults: visibility 0 (View.VISIBLE), null text and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x80 alone is part of every mask in
            // executeBindings, so other bits would add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work; there are no included child
            // bindings to ask, since sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 27 is accepted; any other id returns false.
            if (27 == variableId) {
                setListViewModel((SalesHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable SalesHistoryViewModel ListViewModel) {
        // Slot 4 watches the model object itself, so its property callbacks reach
        // onViewModelChanged; a new model moves the registration, and null removes it.
        updateRegistration(4, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model re-reads all values and re-registers slots 0
            // to 3 and 5 on that model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty and leads to a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onEmptyVisibilityChanged((ObservableInt) object, fieldId);
            case 1 :
                return onErrorVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onProgressVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onListVisibilityChanged((ObservableInt) object, fieldId);
            case 4 :
                return onViewModelChanged((SalesHistoryViewModel) object, fieldId);
            case 5 :
                return onEmptyMessageChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyVisibilityChanged(ObservableInt EmptyVisibility, int fieldId) {
        // fieldId 0 signals that the observable's whole value changed; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorVisibilityChanged(ObservableInt ErrorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onProgressVisibilityChanged(ObservableInt ProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onListVisibilityChanged(ObservableInt ListVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(SalesHistoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means every property may have changed, so everything on the model is
            // re-read.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // loading state of the view model changed
            case 23: {
                // Only 0x40 is set, so a change reported with id 23 alone refreshes just
                // setRefreshing and leaves the other views untouched.
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEmptyMessageChanged(ObservableField<String> EmptyMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmptyMessage = null;
        SwipeRefreshLayout.OnRefreshListener viewModelGetRefreshListener = null;
        ObservableInt viewModelProgressVisibility = null;
        boolean viewModelLoading = false;
        ObservableInt viewModelListVisibility = null;
        ObservableField<String> viewModelEmptyMessage1 = null;
        ObservableInt viewModelEmptyVisibility = null;
        ObservableInt viewModelErrorVisibility = null;
        int viewModelEmptyVisibilityInt0 = 0;
        int viewModelErrorInt0 = 0;
        int viewModelListInt0 = 0;
        // Read once into a local so every branch below works with the same model.
        SalesHistoryViewModel viewModel = listViewModel;
        int viewModelProgressInt0 = 0;
        int[] viewModelRefreshColors = null;
        View.OnClickListener viewModelOnRetryAndroidViewViewOnClickListener = null;

        // First phase: read the values. The second phase, after this block, writes them to views
        // under the same masks.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 = 0x80|0x10|0x1: full rebind, new model, or empty visibility changed. For
            // example, if dirtyFlags is 0x20 (message only), then 0x20 & 0x91 is 0 and this block
            // is skipped, while 0x20 & 0xb0 is nonzero and only the text is refreshed.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    }
                    // Registration runs even when the observable is null, which drops a listener
                    // left on the previous model's field.
                    updateRegistration(0, viewModelEmptyVisibility);


                    if (viewModelEmptyVisibility != null) {
                        viewModelEmptyVisibilityInt0 = viewModelEmptyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    updateRegistration(1, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        viewModelErrorInt0 = viewModelErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x90L) != 0) {

                    if (viewModel != null) {
                        viewModelGetRefreshListener = viewModel.getRefreshListener();
                        viewModelRefreshColors = viewModel.getRefreshColors();
                        // One RetryClickListener is created lazily and reused; bindViewModel
                        // retargets it at the current model and returns the same object.
                        viewModelOnRetryAndroidViewViewOnClickListener = (((retryListener == null) ? (retryListener = new RetryClickListener()) : retryListener).bindViewModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateRegistration(2, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        viewModelProgressInt0 = viewModelProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        viewModelListVisibility = viewModel.getListVisibility();
                    }
                    updateRegistration(3, viewModelListVisibility);


                    if (viewModelListVisibility != null) {
                        viewModelListInt0 = viewModelListVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyMessage1 = viewModel.getEmptyMessage();
                    }
                    updateRegistration(5, viewModelEmptyMessage1);


                    if (viewModelEmptyMessage1 != null) {
                        viewModelEmptyMessage = viewModelEmptyMessage1.get();
                    }
            }
            // 0xd0 adds bit 0x40, so a loading notification alone re-reads isLoading.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.isLoading();
                    }
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // root is shown or hidden by the empty-visibility value; with a null model the int
            // stays 0, which is View.VISIBLE.
            this.root.setVisibility(viewModelEmptyVisibilityInt0);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyMessage);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.progressBar.setVisibility(viewModelProgressInt0);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.retryButton.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListener);
            // A null color array leaves the previous scheme in place, whereas the refresh listener
            // below is assigned even when null, which clears it.
            if (viewModelRefreshColors != null) {
                this.refreshLayout.setColorSchemeResources(viewModelRefreshColors);
            }
            this.refreshLayout.setOnRefreshListener(viewModelGetRefreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.retryButton.setVisibility(viewModelErrorInt0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoading);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.refreshLayout.setVisibility(viewModelListInt0);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements View.OnClickListener{
        public SalesHistoryViewModel value;


        /**
         * Returns null for a null model, so the button would get no listener.
         */
        public RetryClickListener bindViewModel(SalesHistoryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {


                    // value is set before the listener is first handed out, because bindViewModel
                    // is only called with a non-null model.
                    this.value.onRetry(arg0);
        }
    }


}
