/*
 * Binds a LendingViewModel to a list screen made of a RelativeLayout, an empty-state text, a retry
 * button, a progress bar and a RecyclerView. The model exposes five observables, four
 * ObservableInt visibilities and one ObservableField of String, each watched in its own slot 0 to
 * 4 and owning one dirty bit, so a change to one of them rebinds only the view it drives.
 * setListModel sets bit 5 and invalidateAll sets bit 6. executeBindings consumes the flags and
 * re-registers each observable it rereads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lending.LendingViewModel;

public class LoadingListBinding extends ListWithLoadingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only mapping, so every bound view is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * Collects six views, indices 0 to 5, in one pass over the hierarchy.
     */
    public LoadingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved, one for each observable read from the model; index
        // 0, the root ConstraintLayout, stays in this class as rootLayout2.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.itemList.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.loadingIndicator.setTag(null);
        this.retryButton.setTag(null);
        // Marks the root as belonging to this binding and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone is enough for a full rebind, because every read mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) includes it.
                mDirtyFlags = 0x40L;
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
        // Only variable id 27 is handled, and a value that is not a LendingViewModel throws
        // ClassCastException there; any other id returns false.
        if (27 == variableId) {
            setListModel((LendingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable LendingViewModel ListModel) {
        // The model itself is not registered for notifications, so only this setter sets bit 5;
        // every read mask includes that bit, so all five observables are fetched again from the
        // new model and re-registered.
        this.mListModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 27 changed, then schedules a rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 secondary
        // visibility, 1 detail visibility, 2 primary visibility, 3 content visibility, 4 title.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onPageChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTotalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableInt ListModelLoading, int fieldId) {
        // Each handler sets only its own bit and only for field id 0; other field ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageChanged(androidx.databinding.ObservableInt ListModelTotalPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalChanged(androidx.databinding.ObservableInt ListModelNumberPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.databinding.ObservableInt ListModelTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> ListModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes arriving during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults when the model or an observable is null: visibility 0 (View.VISIBLE) and null
        // text.
        int listModelTimesViewVisibility = 0;
        int ListModelNumberPagesViewVisibility = 0;
        int listModelTotalPagesViewVisibility = 0;
        java.lang.String listModelMessageGet = null;
        int ListModelLoadingViewVisibility = 0;
        LendingViewModel listModel = mListModel;
        androidx.databinding.ObservableInt listModelTimes = null;
        androidx.databinding.ObservableInt ListModelNumberPages = null;
        androidx.databinding.ObservableInt listModelTotalPages = null;
        androidx.databinding.ObservableField<java.lang.String> listModelMessage = null;
        androidx.databinding.ObservableInt ListModelLoading = null;

        // 0x7f is bits 0 to 6, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (secondary visibility changed), bit 5 (new model) and bit 6 (full
            // rebind); a change in slot 3 sets only 0x8, and 0x8 & 0x61 = 0 skips this block.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (listModel != null) {
                        listModelTimes = listModel.getSecondaryVisibility();
                    }
                // Registration runs even when the observable is null, which drops the listener
                // from one the previous model exposed; a non-null one is watched so its later
                // changes reach onLoadingChanged.
                updateRegistration(0, listModelTimes);


                if (listModelTimes != null) {
                    listModelTimesViewVisibility = listModelTimes.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (listModel != null) {
                        ListModelNumberPages = listModel.getDetailVisibility();
                    }
                updateRegistration(1, ListModelNumberPages);


                if (ListModelNumberPages != null) {
                    ListModelNumberPagesViewVisibility = ListModelNumberPages.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (listModel != null) {
                        listModelTotalPages = listModel.getPrimaryVisibility();
                    }
                updateRegistration(2, listModelTotalPages);


                if (listModelTotalPages != null) {
                    listModelTotalPagesViewVisibility = listModelTotalPages.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (listModel != null) {
                        listModelMessage = listModel.getTitle();
                    }
                updateRegistration(4, listModelMessage);


                if (listModelMessage != null) {
                    listModelMessageGet = listModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (listModel != null) {
                        ListModelLoading = listModel.getContentVisibility();
                    }
                updateRegistration(3, ListModelLoading);


                if (ListModelLoading != null) {
                    ListModelLoadingViewVisibility = ListModelLoading.get();
                }
            }
        }
        // Each view is written under the same mask its value was read under, so views whose inputs
        // did not change are left untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            this.rootLayout.setVisibility(listModelTimesViewVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, listModelMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.itemList.setVisibility(ListModelLoadingViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.loadingIndicator.setVisibility(listModelTotalPagesViewVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.retryButton.setVisibility(ListModelNumberPagesViewVisibility);
        }
    }
    // dirty flag: bits 0-4 are the model's observed fields, bit 5 the model itself, bit 6 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
