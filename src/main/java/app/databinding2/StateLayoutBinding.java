/*
 * Binds a SkuListViewModel to the rootLayout container, an empty-state text, a list, a progress
 * bar and a retry button, recomputing only the parts whose dirty bits are set. setStateModel and
 * the per-slot change handlers set bits under a lock. executeBindings takes and clears those bits,
 * rereads the affected observables, and re-registers each one under its slot so onFieldChange can
 * map later notifications back to a bit. It then writes visibility, text and the retry click
 * listener. The retry listener is a nested class kept across passes and pointed at the current
 * model; it forwards clicks to the model's onRetry.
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

import app.melsato.provider.SkuListViewModel;

/**
 * ProgressListBinding receives bindings[1] to [5] in its constructor and exposes them as
 * rootLayout, emptyText, itemList, progressBar and retryButton, which this class then writes to.
 */
public class StateLayoutBinding extends ProgressListBinding {

    /**
     * Both are null because there are no included layouts, so mapBindings yields just the six
     * views the constructor indexes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = null;
    // views
    @NonNull
    public final LinearLayout rootLayout8;
    // listeners
    public StateLayoutBinding.RetryClickListener mRetryListener;
    // holder for updated values
    public long dirtyFlags = -1;

    public StateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, includedViews));
    }

    public StateLayoutBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 6 is the number of observable slots, which matches localFieldId 0 to 5 in
        // onFieldChange. bindings[1] to [5] go to the superclass, and bindings[0] becomes
        // rootLayout8.
        super(bindingComponent, root, 6,
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.ProgressBar) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.itemList.setTag(null);
        this.rootLayout8 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with 0x40 and requests the first rebind.
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs; every mask in executeBindings contains 0x40, so the next
			// pass sets every view and the retry listener.
			dirtyFlags = 0x40L;
		}
		requestRebind();
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
			return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the only accepted variable; any other id returns false and changes nothing.
        if (27 == variableId) {
            setStateModel((SkuListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateModel(@Nullable SkuListViewModel StateModel) {
        // Slot 4 tracks the model itself so that its own notifications reach onViewModelChanged.
        updateRegistration(4, StateModel);
        this.stateModel = StateModel;
        synchronized(this) {
            // Bit 0x10 is in every property mask, so a new model causes all observables to be
            // reread and the retry listener to be repointed.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 error visibility, 1
        // empty visibility, 2 loading visibility, 3 list visibility, 4 the model, 5 empty message.
        // A true result reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCurrentChanged((ObservableInt) object, fieldId);
            case 1 :
                return onTotalChanged((ObservableInt) object, fieldId);
            case 2 :
                return onItemCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onPageCountChanged((ObservableInt) object, fieldId);
            case 4 :
                return onViewModelChanged((SkuListViewModel) object, fieldId);
            case 5 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onCurrentChanged(ObservableInt ObservableInt, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; the five handlers below apply the
        // same rule, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTotalChanged(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onItemCountChanged(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onPageCountChanged(ObservableInt ObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onViewModelChanged(SkuListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMessageChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that notifications arriving mid-pass set
            // bits for the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkuListViewModel viewModel = stateModel;
        int localErrorVisibility = 0;
        int localEmptyVisibility = 0;
        int localLoadingVisibility = 0;
        int localListVisibility = 0;
        StateLayoutBinding.RetryClickListener viewModelOnRetryAndroidViewViewOnClickListener = null;
        String localEmptyMessage = null;

        // 0x7f spans bits 0 to 6; when none is set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each mask is one observable's bit plus 0x10 and 0x40, so 0x52 is 0x40|0x10|0x2. A
            // change to getEmptyVisibility alone gives flags 0x2, which passes 0x52 but fails
            // 0x51, 0x54 and 0x58, so only retryButton's visibility is reset.
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableInt valErrorVisibility = viewModel != null ? viewModel.getErrorVisibility() : null;
                updateRegistration(0, valErrorVisibility);

                if (valErrorVisibility != null) {
                    // The values stay 0, which is View.VISIBLE, when the model or its observable
                    // is null.
                    localErrorVisibility = valErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableInt valEmptyVisibility1 = viewModel != null ? viewModel.getEmptyVisibility() : null;
                updateRegistration(1, valEmptyVisibility1);

                if (valEmptyVisibility1 != null) {
                    localEmptyVisibility = valEmptyVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableInt valLoadingVisibility1 = viewModel != null ? viewModel.getLoadingVisibility() : null;
                updateRegistration(2, valLoadingVisibility1);

                if (valLoadingVisibility1 != null) {
                    localLoadingVisibility = valLoadingVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt valListVisibility1 = viewModel != null ? viewModel.getListVisibility() : null;
                updateRegistration(3, valListVisibility1);

                if (valListVisibility1 != null) {
                    localListVisibility = valListVisibility1.get();
                }
            }
            // The listener is refreshed only when the model is replaced or everything is
            // invalidated. With a null model the local stays null, so the button's click listener
            // is set to null below.
            if (((dirtyFlags & 0x50L) != 0)
                        && (viewModel != null)) {

                    // A single listener is created lazily and repointed at each new model instead
                    // of being allocated on every pass.
                    if (mRetryListener == null) {
                        mRetryListener = new StateLayoutBinding.RetryClickListener();
                    }

                    viewModelOnRetryAndroidViewViewOnClickListener = mRetryListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> valMessage = viewModel != null ? viewModel.getEmptyMessage() : null;
                updateRegistration(5, valMessage);

                if (valMessage != null) {
                    localEmptyMessage = valMessage.get();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // rootLayout takes the error visibility, while retryButton's visibility comes from
            // getEmptyVisibility further down.
            this.rootLayout.setVisibility(localErrorVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, localEmptyMessage);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.itemList.setVisibility(localListVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.progressBar.setVisibility(localLoadingVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.retryButton.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.retryButton.setVisibility(localEmptyVisibility);
        }
    }

    public final boolean onCurrentChangedPlaceholderUnused() {
        return false;
    }

    // Listener Stub Implementations
    public static class RetryClickListener implements View.OnClickListener {
        /**
         * Holds the model that onClick forwards to. setValue returns null for a null model, so
         * executeBindings never attaches a listener that has no model.
         */
        public SkuListViewModel value;
        public StateLayoutBinding.RetryClickListener setValue(SkuListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is handed to the model's onRetry. executeBindings calls setValue
            // only with a non-null model, so value is set whenever this listener is attached.
            this.value.onRetry(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.emptyVisibility
        flag 2 (0x4L): viewModel.loadingVisibility
        flag 3 (0x8L): viewModel.listVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.message
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
