/*
 * Shows loading, error, empty and message state from a HubViewModel by reading four observables it
 * exposes and applying them to a progress bar, a layout, a refresh container and a title.
 * setViewModel stores the view model and sets dirty bit 0x10; each observable, once registered in
 * its slot, sets its own bit from 0x1 to 0x8 on change, and invalidateAll sets 0x20.
 * executeBindings re-reads and re-registers only the observables whose mask matches, then applies
 * only those values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.hub.drone.model.HubViewModel;

public class RefreshBinding extends FragmentListOrderDroneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both ids belong to views found by id rather than by tag; they fill slots 5 and 6, passed
        // to the super class as the button and the RecyclerView.
        sViewsWithIds.put(2131362764, 5);
        sViewsWithIds.put(2131362462, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public RefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root frame in 0, tagged views in 1 to 4 and the two id-mapped views in
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per observable read in executeBindings.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (ProgressBar) bindings[4]
            , (AppCompatButton) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Only tagged views are cleared; the id-mapped views in slots 5 and 6 have no binding tag.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask, so a full invalidation re-reads all four observables.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((HubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HubViewModel ViewModel) {
        // The view model object is stored in the super class field model but not registered as
        // observable, so only its four observables or a new setViewModel call cause updates.
        this.model = ViewModel;
        synchronized(this) {
            // 0x10 is in all four masks, so a new view model fetches and re-registers every
            // observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 loading, 1 error, 2 empty, 3 message; the
        // handler names do not follow that order.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((ObservableInt) object, fieldId);
            case 1 :
                return onThirdFieldChange((ObservableInt) object, fieldId);
            case 2 :
                return onSecondFieldChange((ObservableInt) object, fieldId);
            case 3 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFieldChange(ObservableInt viewModelLoadingVisibility, int fieldId) {
        // fieldId 0 is the value change of the observable; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdFieldChange(ObservableInt viewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondFieldChange(ObservableInt viewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldChange(ObservableField<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelMessage = null;
        int viewModelLoadingVisibilityGet = 0;
        ObservableInt viewModelEmptyVisibility = null;
        ObservableInt viewModelErrorVisibility = null;
        int viewModelErrorVisibilityGet = 0;
        String viewModelMessageGet = null;
        int viewModelEmptyVisibilityGet = 0;
        HubViewModel viewModel = this.model;
        ObservableInt viewModelLoadingVisibility = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 joins the loading bit with both view-model bits. Example: flags 0x1 after a
                // loading change re-read only this value, while flags 0x10 re-read all four.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLoadingVisibility()
                            viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                        }
                        // Registering again on each pass moves slot 0 to whatever ObservableInt
                        // the view model now returns, or clears it when that is null.
                        updateRegistration(0, viewModelLoadingVisibility);


                        // With no view model or a null observable the value stays 0, View.VISIBLE,
                        // so the progress bar is shown.
                        if (viewModelLoadingVisibility != null) {
                            // read viewModel.getLoadingVisibility().get()
                            viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorVisibility()
                            viewModelErrorVisibility = viewModel.getErrorVisibility();
                        }
                        // Slot 1 follows the error observable the same way slot 0 follows loading.
                        updateRegistration(1, viewModelErrorVisibility);


                        if (viewModelErrorVisibility != null) {
                            // read viewModel.getErrorVisibility().get()
                            viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEmptyVisibility()
                            viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                        }
                        // Slot 2 follows the empty observable; its value drives refreshLayout
                        // below.
                        updateRegistration(2, viewModelEmptyVisibility);


                        if (viewModelEmptyVisibility != null) {
                            // read viewModel.getEmptyVisibility().get()
                            viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMessage()
                            viewModelMessage = viewModel.getMessage();
                        }
                        updateRegistration(3, viewModelMessage);


                        // A null message or null value leaves the text null, which clears the
                        // title.
                        if (viewModelMessage != null) {
                            // read viewModel.getMessage().get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
        }
        // Loading visibility drives progressBar, error visibility drives rootLayout and empty
        // visibility drives refreshLayout.
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The message goes to titleText whenever the message bit or either view-model bit is
            // set.
            TextViewBindingAdapter.setText(this.titleText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.rootLayout.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.refreshLayout.setVisibility(viewModelEmptyVisibilityGet);
        }
    }
}
