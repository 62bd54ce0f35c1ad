/*
 * Binds a PaymentResultViewModel to a purchase item row: the model's price observable fills
 * titleView, its title observable fills subtitleView, and clicks on the image and the caption both
 * call submit. setThumbnail registers the model in slot 2 and sets bit 4. executeBindings then
 * registers the price in slot 0 and the title in slot 1, and onFieldChange maps a change in each
 * slot back to its own bit. Each text is rewritten only when its own bit, the model bit or the
 * listener bit is set, and the click listeners are attached only on the listener bit, which
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.transaction.result.PaymentResultViewModel;

public class PurchaseItemBinding extends LayoutResultStateSuccessTopupVoucherBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bits: 1 price field, 2 title field, 4 view model, 8 click listeners
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * Both callbacks are built once in the constructor with ids 1 and 2, the two ids onItemClick
     * handles.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public PurchaseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five view slots, all of which (positions 0 to 4) are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 registration slots: 0 for the price, 1 for the title and 2 for the model.
        // Position 1 becomes the image view and position 4 the caption text that the superclass
        // holds.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[4]);
        // -1 marks everything dirty until invalidateAll narrows the flags to the listener bit 8.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first binding pass has them ready
        // to attach.
        this.mCallback12 = new ItemClickListener(this, 2);
        this.mCallback11 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 8 still rebinds both texts, because 8 falls inside both the 13 and
            // the 14 masks.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 27 is the only variable id accepted; it is also the id that setThumbnail notifies.
        if (27 != variableId) {
            return false;
        }
        setThumbnail((PaymentResultViewModel) variable);
        return true;
    }

    @Override
    public void setThumbnail(@Nullable PaymentResultViewModel thumbnail) {
        // Registering the model in slot 2 lets changes the model itself reports reach
        // onViewModelChanged.
        updateRegistration(2, thumbnail);
        this.thumbnail = thumbnail;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registrations: executeBindings puts the price observable in
        // 0 and the title observable in 1, and setThumbnail puts the model in 2.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 2:
                return onViewModelChanged((PaymentResultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTitleChanged(ObservableField<String> titleObservable, int fieldId) {
        // Handles slot 0, the price observable, and marks bit 1. Only field id 0, the whole-value
        // change an ObservableField reports on set, counts; any other id returns false and
        // requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onSubtitleChanged(ObservableField<String> subtitleObservable, int fieldId) {
        // Handles slot 1, the title observable, and marks bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onViewModelChanged(PaymentResultViewModel viewModel, int fieldId) {
        // Handles slot 2, the model itself, and marks bit 4, which both text masks include.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String titleViewTitle = null;
        String subtitleViewSubtitle = null;
        ObservableField subtitleObservable = null;
        ObservableField titleObservable2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentResultViewModel viewModel = this.thumbnail;
        // Worked masks: 13 is 8|4|1 and 14 is 8|4|2. A price change (1) refreshes only titleView,
        // a title change (2) refreshes only subtitleView, and a new model (4) refreshes both.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    titleObservable2 = viewModel.getPrice();
                }
                // With no model, this registers null, which drops the listener on whatever price
                // field slot 0 held before; titleView is then given null text.
                updateRegistration(0, titleObservable2);
                if (titleObservable2 != null) {
                    titleViewTitle = (String) titleObservable2.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    subtitleObservable = viewModel.getTitle();
                }
                // The title observable goes to slot 1 and fills subtitleView.
                updateRegistration(1, subtitleObservable);
                if (subtitleObservable != null) {
                    subtitleViewSubtitle = (String) subtitleObservable.get();
                }
            }
        }
        // The listeners are attached only on bit 8, which is set after construction or
        // invalidateAll. A new model does not reattach them, because the callbacks read
        // this.thumbnail at click time.
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setOnClickListener(this.mCallback11);
            this.captionText.setOnClickListener(this.mCallback12);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewSubtitle);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
    }

    // Both the image (1) and the caption (2) trigger the same action
    @Override
    public final void onItemClick(int position, View view) {
        boolean z = false;
        PaymentResultViewModel viewModel;
        // The position is the id given to each ItemClickListener; any id other than 1 or 2 does
        // nothing.
        switch (position) {
            case 1:
                viewModel = this.thumbnail;
                // With no model set, a click returns without effect.
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.submit();
                    return;
                }
                return;
            case 2:
                viewModel = this.thumbnail;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.submit();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
