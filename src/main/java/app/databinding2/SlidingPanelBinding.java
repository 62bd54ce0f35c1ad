/*
 * Binds an OrderDetailPresenter to an order-detail panel: a product list, an empty-state layout, a
 * header layout and a clickable detail text. setDetailViewModel stores the presenter and marks it
 * dirty. executeBindings reads the presenter's three ObservableInt visibilities, registers each in
 * its own slot and applies it to one view. Later changes to those ints return through
 * onFieldChange, which sets a per-slot dirty bit so the next pass updates only that view. A click
 * on the detail text reaches onItemClick, which calls refresh on the presenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickListener;
import com.dallarel.android.R;

public class SlidingPanelBinding extends DetailBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_view, 5);
    }
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Built once in the constructor and attached to the detail text on a full bind. It is held
     * here so rebinding reuses the same listener object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 0x1, 0x2 and 0x4 for observable slots 0, 1 and 2; 0x8 for a new presenter; 0x10 for
     * full invalidation. The all-ones start keeps hasPendingBindings true until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SlidingPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: indices 0 to 4 come from tagged views, and index 5 is
        // the shadow view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SlidingPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves the three observable slots used by
        // updateRegistration below.
        super(bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[3], (android.view.View) bindings[5]);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.detailList.setTag(null);
        this.headerLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind, driven by bit 0x10, has a listener to
        // attach. The 1 is the index handed to the callback, which onItemClick does not read.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings (0x19, 0x1a, 0x1c) includes
                // it, so all three visibilities and the click listener are applied.
                mDirtyFlags = 0x10L;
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

    /**
     * Slot 0 is registered to the presenter's productsVisibility, so despite the name this marks
     * the product list dirty. Notifications arrive with fieldId 0, and any other id is ignored and
     * returns false.
     */
    public final boolean onChangeCount(ObservableInt Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds emptyVisibility. Bit 0x2 selects only the empty-state layout update.
     */
    public final boolean onChangePage(ObservableInt Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds loadingVisibility. Bit 0x4 selects only the header layout update.
     */
    public final boolean onChangeTotal(ObservableInt Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted. Any other id returns false.
        if (27 == variableId) {
            setDetailViewModel((app.order.detail2.OrderDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable app.order.detail2.OrderDetailPresenter DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
                // Bit 0x8 is in all three masks. A new presenter therefore re-reads and
                // re-registers every visibility, replacing registrations that pointed at the old
                // presenter's fields.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered ObservableInt to the handler for its slot. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangePage((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTotal((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes arriving while binding set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailViewModelProductsVisibilityInt = 0;
        androidx.databinding.ObservableInt detailViewModelProductsVisibility = null;
        int detailViewModelEmptyVisibilityInt = 0;
        androidx.databinding.ObservableInt detailViewModelEmptyVisibility = null;
        app.order.detail2.OrderDetailPresenter detailViewModel = mDetailViewModel;
        int detailViewModelLoadingVisibilityInt = 0;
        androidx.databinding.ObservableInt detailViewModelLoadingVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: when only productsVisibility changes, dirtyFlags is 0x1. Only this branch
            // runs (0x1 & 0x19), and only detailList is updated. A full bind at 0x10 passes all
            // three checks.
            if ((dirtyFlags & 0x19L) != 0) {
                if (detailViewModel != null) {
                    detailViewModelProductsVisibility = detailViewModel.productsVisibility;
                }
                // The registration runs even when the presenter is null, passing null for slot 0
                // so the slot no longer follows a previous presenter's field.
                updateRegistration(0, detailViewModelProductsVisibility);

                if (detailViewModelProductsVisibility != null) {
                    // Without a presenter the int stays 0, which is View.VISIBLE. A null presenter
                    // therefore shows the list, the empty layout and the header together.
                    detailViewModelProductsVisibilityInt = detailViewModelProductsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (detailViewModel != null) {
                    detailViewModelEmptyVisibility = detailViewModel.emptyVisibility;
                }
                updateRegistration(1, detailViewModelEmptyVisibility);

                if (detailViewModelEmptyVisibility != null) {
                    detailViewModelEmptyVisibilityInt = detailViewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (detailViewModel != null) {
                    detailViewModelLoadingVisibility = detailViewModel.loadingVisibility;
                }
                updateRegistration(2, detailViewModelLoadingVisibility);

                if (detailViewModelLoadingVisibility != null) {
                    detailViewModelLoadingVisibilityInt = detailViewModelLoadingVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.linearLayout.setVisibility(detailViewModelEmptyVisibilityInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.detailList.setVisibility(detailViewModelProductsVisibilityInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.headerLayout.setVisibility(detailViewModelLoadingVisibilityInt);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is only set on a full invalidation, since it never depends on presenter
            // state.
            this.detailText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // Reads the field once into a local so the null check and the refresh call see the same
        // presenter. The click index and view are ignored.
        app.order.detail2.OrderDetailPresenter detailViewModel = mDetailViewModel;
        boolean detailViewModelJavaLangObjectNull = false;

        detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
        if (detailViewModelJavaLangObjectNull) {
            detailViewModel.refresh();
        }
    }
}
