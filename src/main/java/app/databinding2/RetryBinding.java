/*
 * Binds a MultifinanceListViewModel to a list screen made of a RelativeLayout, an empty-state
 * text, a RecyclerView, a progress bar and a retry button, with the model itself also observed.
 * Slots 0 to 3 and 5 watch five observables (four ObservableInt visibilities and an
 * ObservableField message), and slot 4 watches the model; each slot sets one dirty bit, and bit 6
 * is a full rebind. executeBindings rereads only what the dirty bits cover. It attaches a reused
 * RetryClickListener that forwards retry-button clicks to the model's onRetry.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.callback.MultifinanceListViewModel;

public class RetryBinding extends RecyclerStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout3;
    // listeners
    public RetryClickListener mDetailModelOnRetryAndroidViewViewOnClickListener;

    /**
     * Collects six views, indices 0 to 5, in one pass over the hierarchy.
     */
    public RetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: five observables read from the model plus the model itself in slot
        // 4.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.itemList.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.loadingIndicator.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone is enough for a full rebind, because every mask in executeBindings
                // includes it.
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
        // Only variable id 27 is handled, and a value of the wrong type throws ClassCastException
        // there; any other id returns false.
        if (27 == variableId) {
            setDetailModel((MultifinanceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable MultifinanceListViewModel DetailModel) {
        // Registers the model in slot 4 so its own notifications reach onViewModelChanged, which
        // sets the same bit 0x10 as this setter; null drops the previous model's listener.
        updateRegistration(4, DetailModel);
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 4 is in every read mask (0x51, 0x52, 0x54, 0x58, 0x70) and in 0x50, so a new
            // model rereads every observable and rebuilds the retry listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 empty visibility, 1 error visibility, 2 loading visibility, 3 list
        // visibility, 4 the model and 5 message; the handler named onTotalChanged serves slot 1
        // and onPageChanged serves slot 2.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTotalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onPageChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onViewModelChanged((MultifinanceListViewModel) object, fieldId);
            case 5 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableInt DetailModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A model notification with field id 0 acts like setting a new model: bit 4 makes every
     * observable be fetched from it again and re-registered.
     */
    public final boolean onViewModelChanged(MultifinanceListViewModel DetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.databinding.ObservableInt DetailModelTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageChanged(androidx.databinding.ObservableInt DetailModelTotalPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalChanged(androidx.databinding.ObservableInt DetailModelNumberPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> DetailModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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

        // Defaults when the model or an observable is null: visibility 0 (View.VISIBLE), null text
        // and no click listener.
        java.lang.String detailModelMessageGet = null;
        int DetailModelTotalPagesViewVisibility = 0;
        int DetailModelLoadingViewVisibility = 0;
        int DetailModelTimesViewVisibility = 0;
        RetryClickListener detailModelOnRetryAndroidViewViewOnClickListener = null;
        int DetailModelNumberPagesViewVisibility1 = 0;
        androidx.databinding.ObservableInt DetailModelNumberPages = null;
        MultifinanceListViewModel detailModel = mDetailModel;
        androidx.databinding.ObservableField<java.lang.String> detailModelMessage = null;
        androidx.databinding.ObservableInt detailModelTimes = null;
        androidx.databinding.ObservableInt DetailModelLoading1 = null;
        androidx.databinding.ObservableInt DetailModelTotalPages1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // When only the empty visibility changes, the flags are 0x1; 0x1 & 0x51 is non-zero,
            // so this block runs, while the masks 0x52, 0x54, 0x58, 0x70 and 0x50 all give zero
            // and their views are left alone.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (detailModel != null) {
                        DetailModelLoading1 = detailModel.getEmptyVisibility();
                    }
                    updateRegistration(0, DetailModelLoading1);


                if (DetailModelLoading1 != null) {
                    DetailModelLoadingViewVisibility = DetailModelLoading1.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (detailModel != null) {
                        DetailModelTotalPages1 = detailModel.getErrorVisibility();
                    }
                    // Registration runs even when the observable is null, which drops the listener
                    // from one the previous model exposed.
                    updateRegistration(1, DetailModelTotalPages1);


                if (DetailModelTotalPages1 != null) {
                    DetailModelTotalPagesViewVisibility = DetailModelTotalPages1.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (detailModel != null) {
                        DetailModelNumberPages = detailModel.getListVisibility();
                    }
                    updateRegistration(3, DetailModelNumberPages);


                if (DetailModelNumberPages != null) {
                    DetailModelNumberPagesViewVisibility1 = DetailModelNumberPages.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (detailModel != null) {
                        detailModelTimes = detailModel.getLoadingVisibility();
                    }
                    updateRegistration(2, detailModelTimes);


                if (detailModelTimes != null) {
                    DetailModelTimesViewVisibility = detailModelTimes.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (detailModel != null) {
                        detailModelMessage = detailModel.getMessage();
                    }
                    updateRegistration(5, detailModelMessage);


                if (detailModelMessage != null) {
                    detailModelMessageGet = detailModelMessage.get();
                }
            }
        // Mask 0x50 holds no observable bit, so the listener is rebuilt only for a new or changed
        // model or a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {



                if (detailModel != null) {
                    // The listener is created on first use and reused later; with a non-null model
                    // withViewModel returns the listener itself, now targeting that model.
                    detailModelOnRetryAndroidViewViewOnClickListener = ((mDetailModelOnRetryAndroidViewViewOnClickListener == null) ? (mDetailModelOnRetryAndroidViewViewOnClickListener = new RetryClickListener()) : mDetailModelOnRetryAndroidViewViewOnClickListener).withViewModel(detailModel);
                }
            }
        }
        // Each view is written under the same mask its value was read under.
        if ((dirtyFlags & 0x51L) != 0) {

            this.rootLayout.setVisibility(DetailModelLoadingViewVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, detailModelMessageGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.itemList.setVisibility(DetailModelNumberPagesViewVisibility1);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.loadingIndicator.setVisibility(DetailModelTimesViewVisibility);
        }
        // With a null model the listener variable is null and the button's click listener is
        // cleared; its visibility is set separately under 0x52.
        if ((dirtyFlags & 0x50L) != 0) {

            this.retryButton.setOnClickListener(detailModelOnRetryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.retryButton.setVisibility(DetailModelTotalPagesViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick forwards to; withViewModel returns null for a null model,
         * so the caller attaches no listener instead of one without a target.
         */
        public MultifinanceListViewModel value;
        public RetryClickListener withViewModel(MultifinanceListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onRetry.
            this.value.onRetry(arg0);
        }
    }
    // dirty flag: bits 0-3 and 5 are the model's observed fields, bit 4 the model itself, bit 6 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
