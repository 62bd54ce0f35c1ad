/*
 * Binds an UpgradeAccountViewModel to a panel of rows and three tappable text views, using a bit
 * set of dirty flags so that only what changed is recomputed. setViewModel and the per-slot change
 * handlers set bits under a lock and request a rebind. executeBindings takes and clears those
 * bits, rereads only the affected observables, re-registers them by slot number, and writes
 * visibility, text and click listeners to the views. Taps on the three text views come back
 * through onItemClick with ids 1 to 3 and call the matching view-model action. The constructor
 * captures the views and creates the listeners before invalidateAll schedules the first full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.upgrade.UpgradeAccountViewModel;
import app.listener.ItemClickListener;

/**
 * Implements the item-click callback so the three ItemClickListener instances built in the
 * constructor can route taps back to onItemClick, each carrying its own id.
 */
public class OptionsPanelBinding extends LoaderBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both are null because the layout has no included layouts or separately counted views, so
     * mapBindings returns only the nine views indexed in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = null;
    // holder for updated values
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final LinearLayout detailRow;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Each callback carries the id given to its ItemClickListener; executeBindings attaches id 1
     * to titleText, 2 to secondText and 3 to thirdText, and onItemClick switches on that id.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public OptionsPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers nine views into an array, and the other constructor reads them back
        // by fixed index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, includedViews));
    }

    public OptionsPanelBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 5 is the number of observable slots, which matches the localFieldId values 0 to 4
        // handled by onFieldChange.
        super(bindingComponent, root, 5
        );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout used to locate this view; the same is done for every captured
        // view below.
        this.frameContainer.setTag(null);
        this.buttonBar = (android.widget.LinearLayout) bindings[1];
        this.buttonBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[3];
        this.firstRow.setTag(null);
        this.secondText = (android.widget.TextView) bindings[4];
        this.secondText.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[5];
        this.secondRow.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[7];
        this.thirdText.setTag(null);
        this.detailRow = (android.widget.LinearLayout) bindings[8];
        this.detailRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.listener.ItemClickListener(this, 3);
        mCallback1 = new app.listener.ItemClickListener(this, 1);
        mCallback2 = new app.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, so any pending bits are replaced by 0x20. Every mask tested
			// in executeBindings includes 0x20, so the next pass recomputes every view and
			// reattaches the click listeners.
			dirtyFlags = 0x20L;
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
        // Variable id 27 is the only one accepted; any other id leaves the state untouched and
        // returns false.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((UpgradeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpgradeAccountViewModel ViewModel) {
        // Slot 3 tracks the view model itself, so its own notifications reach onViewModelChanged;
        // the registration is swapped before the field is stored.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every property mask in executeBindings, so a new view model
            // causes all of its observables to be reread.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 waiting visibility, 1
        // rejected visibility, 2 status message, 3 the view model, 4 verified visibility. A true
        // result reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onDetailCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onPageCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelChanged((UpgradeAccountViewModel) object, fieldId);
            case 4 :
                return onFooterCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onDetailCountChanged(ObservableInt ObservableInt, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; any other property id is ignored and
        // returns false. The four handlers below follow the same rule, each with its own bit.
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

    public final boolean onPageCountChanged(ObservableInt ObservableInt, int fieldId) {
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

    public final boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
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

    /**
     * Bit 0x8 refreshes every view in the next pass, including the non-observable getLoading
     * result, just as replacing the view model does.
     */
    public final boolean onViewModelChanged(UpgradeAccountViewModel ViewModel, int fieldId) {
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

    public final boolean onFooterCountChanged(ObservableInt ObservableInt, int fieldId) {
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

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpgradeAccountViewModel viewModel = this.viewModel;
        int localFooterCount = 0;
        int badgePageCount = 0;
        String localTitle = null;
        int viewModelWaitingVISIBLEViewModelWaitingGONE = 0;
        int localButtonBarVisibility = 0;

        // 0x3f covers bits 0 to 5; when none of them is set, no observable is read and only the
        // view writes below are tested.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask combines one observable's bit with 0x8 and 0x20, so 0x29 is 0x20|0x8|0x1.
            // If only getWaitingVisibility changed, the flags are 0x1: 0x1 & 0x29 is nonzero, so
            // firstRow is refreshed, while 0x1 & 0x2a is zero, so secondRow is left alone.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableInt footerCount = viewModel != null ? viewModel.getWaitingVisibility() : null;
                // Re-registering slot 0 on every read follows the current view model's observable,
                // so a replaced view model no longer drives this row.
                updateRegistration(0, footerCount);

                if (footerCount != null) {
                    // With a null view model or observable the value stays 0, which is
                    // View.VISIBLE, so firstRow is shown.
                    localFooterCount = footerCount.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableInt pageCount = viewModel != null ? viewModel.getRejectedVisibility() : null;
                updateRegistration(1, pageCount);

                if (pageCount != null) {
                    badgePageCount = pageCount.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getStatusMessage() : null;
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    localTitle = viewModelTitle.get();
                }
            }
            // getLoading returns a plain boolean rather than an observable. It is reread only when
            // the view model is replaced, when the view model signals fieldId 0, or when
            // everything is invalidated.
            long waitingFlags = dirtyFlags & 0x28L;
            if (waitingFlags != 0) {
                boolean viewModelWaiting = viewModel != null ? viewModel.getLoading() : false;
                if (waitingFlags != 0) {
                    // Bits 0x80 and 0x40 record in the local copy which branch was taken; no later
                    // test in this method reads them.
                    dirtyFlags |= viewModelWaiting ? 0x80L : 0x40L;
                }
                viewModelWaitingVISIBLEViewModelWaitingGONE = viewModelWaiting ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt buttonBarVisibility = viewModel != null ? viewModel.getVerifiedVisibility() : null;
                updateRegistration(4, buttonBarVisibility);

                if (buttonBarVisibility != null) {
                    localButtonBarVisibility = buttonBarVisibility.get();
                }
            }
        }
        // The visibility ints read from the view model are passed straight to setVisibility
        // without mapping.
        if ((dirtyFlags & 0x38L) != 0) {
            this.buttonBar.setVisibility(localButtonBarVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached only under 0x20, so after the first pass they are
            // reattached only through invalidateAll.
            this.titleText.setOnClickListener(mCallback1);
            this.secondText.setOnClickListener(mCallback2);
            this.thirdText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.firstRow.setVisibility(localFooterCount);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.secondRow.setVisibility(badgePageCount);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // A null message, from a missing view model or observable, is passed to the adapter as
            // is.
            TextViewBindingAdapter.setText(this.subtitleText, localTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // detailRow is GONE when the view model is null or getLoading is false, and VISIBLE
            // otherwise.
            this.detailRow.setVisibility(viewModelWaitingVISIBLEViewModelWaitingGONE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg, View callbackArg_0) {
        // viewModel
        UpgradeAccountViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The id comes from the ItemClickListener that fired: 1 calls onOkClick, 2 calls
        // onCancelClick, 3 calls onLoginClick. A tap made while no view model is set does nothing.
        switch(callbackArg) {
            case 1: {
                // viewModel.onOkClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOkClick();
                }
                break;
            }
            case 2: {
                // viewModel.onCancelClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelClick();
                }
                break;
            }
            case 3: {
                // viewModel.onLoginClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.footerCount
        flag 1 (0x2L): viewModel.pageCount
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.buttonBarVisibility
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.getLoading() false
        flag 7 (0x80L): viewModel.getLoading() true
    flag mapping end*/
}
