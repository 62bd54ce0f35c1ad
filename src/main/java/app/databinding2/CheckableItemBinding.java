/*
 * Keeps a checkable cart row in step with a CartItemViewModel. Binding a model, or a change in one
 * of its observed fields, sets a bit in pendingFlags. executeBindings later reads and clears those
 * bits and pushes only the matching values into the icon, the text views and the check box. Model
 * notifications arrive through onFieldChange, which routes each registration slot to a handler
 * that ORs in one bit. Checking the box goes back to the model through one CheckedChangeListener
 * that is rebound to each new model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.viewmodel.CartItemViewModel;
import app.viewmodel.ProductViewModel;

public class CheckableItemBinding extends ItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the purchaseLabel and statusView ids in slots 7 and 8 of the array that mapBindings
        // fills, which is why the second constructor reads those two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchaseLabel, 7);
        sViewsWithIds.put(R.id.statusView, 8);
    }

    @NonNull
    public final RelativeLayout root;
    public CheckedChangeListener checkedListener;

    public CheckableItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Nine slots, 0 to 8, which covers the highest index the other constructor reads.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public CheckableItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3,
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (TextView) bindings[4],
                (CheckBox) bindings[1]);

        this.root = (RelativeLayout) bindings[0];
        // Removes the layout tags from the views found through them; the two views in slots 7 and
        // 8 were found by id and are left as they are.
        this.root.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.quantityView.setTag(null);
        this.variantView.setTag(null);
        this.checkBox.setTag(null);

        setRootTag(root);
        // Replaces the -1 that pendingFlags starts with by the single full-refresh bit 0x40, then
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Bits: 1 is the quantity field, 2 the checked field, 4 a replaced view model, and 8, 0x10 and
     * 0x20 are model property ids 26, 7 and 6. 0x40 is a full refresh. All reads and writes hold
     * this object's lock.
     */
    public long pendingFlags = -1L;

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 27 is accepted; for any other id it returns false, which tells the
        // caller nothing here took the value.
        if (27 == id) {
            setViewModel((CartItemViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int keyRes) {
        // The field number is the slot given to updateRegistration: 0 for the quantity field, 1
        // for the checked field, 2 for the view model itself.
        switch (field) {
            case 0:
                return this.onCountChanged((ObservableField<Integer>) object, keyRes);
            case 1:
                return this.onToggleChanged((ObservableField<Boolean>) object, keyRes);
            case 2:
                return this.onViewModelChanged((CartItemViewModel) object, keyRes);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable CartItemViewModel model) {
        // Observing the model in slot 2 sends its later property notifications here as field 2;
        // passing null drops the old observation.
        this.updateRegistration(2, model);
        this.viewModel = model;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        this.notifyPropertyChanged(27);
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // before the next pass are merged.
        super.requestRebind();
    }

    /**
     * variable[0] = count
     * variable[1] = checked
     * variable[2] = viewModel
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String imageUrl, productName, priceText, quantityText, variantText;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        boolean checked = false;
        CartItemViewModel model = this.viewModel;
        CheckedChangeListener listener = null;

        // Each mask is the bits its value depends on, plus 4 and 0x40. For example, a notification
        // for property 26 sets only bit 8. Only 0x4C contains 8, so only the title is re-read and
        // re-set.
        if ((0x7FL & dirtyFlags) != 0L) {

            productName = (dirtyFlags & 0x4CL) != 0L && model != null ? model.getProductName() : null;
            imageUrl = (dirtyFlags & 0x44L) != 0L && model != null ? model.getImageUrl() : null;
            priceText = (dirtyFlags & 0x64L) != 0L && model != null ? model.getPriceText() : null;
            variantText = (dirtyFlags & 0x54L) != 0L && model != null ? model.getVariantText() : null;
            if ((dirtyFlags & 0x45L) != 0L) {
                // Registering again on each pass follows the current model's quantity field. With
                // no model, both the registration and the value drop, and safeUnbox turns null
                // into 0, so the text shows "0".
                ObservableField<Integer> count = model != null ? model.quantity : null;
                this.updateRegistration(0, count);
                int safeUnbox = ViewDataBinding.safeUnbox(count != null ? count.get() : null);
                quantityText = String.valueOf(safeUnbox);
            } else {
                quantityText = null;
            }

            if ((dirtyFlags & 0x46L) != 0L) {
                ObservableField<Boolean> toggle = model != null ? model.checked : null;
                this.updateRegistration(1, toggle);
                // A missing field unboxes to false, so the box is unchecked when there is no
                // model.
                boolean safeUnbox = ViewDataBinding.safeUnbox(toggle != null ? toggle.get() : null);
                checked = safeUnbox;
            }

            // One listener object is kept and pointed at the latest model. With no model, listener
            // stays null, and setListeners below removes the box's listener.
            if ((dirtyFlags & 0x44L) != 0L && model != null) {
                if (checkedListener == null) {
                    checkedListener = new CheckedChangeListener();
                    listener = checkedListener.bind(model);
                } else {
                    listener = checkedListener.bind(model);
                }
            }

        } else {
            quantityText = null;
            imageUrl = null;
            productName = null;
            priceText = null;
            variantText = null;
        }

        if ((dirtyFlags & 0x44L) != 0L) {
            ProductViewModel.loadImage(iconView, imageUrl);
            CompoundButtonBindingAdapter.setListeners(checkBox, listener, null);
        }

        if ((dirtyFlags & 0x4CL) != 0L) {
            TextViewBindingAdapter.setText(titleView, productName);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(priceView, priceText);
        }

        if ((dirtyFlags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(quantityView, quantityText);
        }

        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(variantView, variantText);
        }

        // Runs after setListeners, so if the state changes here, the listener just installed is
        // told and passes the change on to the model.
        if ((dirtyFlags & 0x46L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x40 is in every mask that executeBindings uses,
            // so this bit alone refreshes every view.
            pendingFlags = 0x40L;
        }
        super.requestRebind();
    }

    public final boolean onCountChanged(ObservableField<Integer> observableField, int keyRes) {
        // Only keyRes 0, a whole-field notification, counts; any other id is reported as
        // unhandled.
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 1L;
        }
        return true;
    }

    public final boolean onToggleChanged(ObservableField<Boolean> observableField, int keyRes) {
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 2L;
        }
        return true;
    }

    /**
     * keyRes 0 marks the whole model, using the same bit as setViewModel. Ids 26, 7 and 6 mark
     * only the title, the variant text and the price text. Any other id is ignored.
     */
    public final boolean onViewModelChanged(CartItemViewModel model, int keyRes) {
        if (keyRes == 0) {
            synchronized (this) {
                pendingFlags |= 4L;
            }
            return true;
        } else if (keyRes == 26) {
            synchronized (this) {
                pendingFlags |= 8L;
            }
            return true;
        } else if (keyRes == 7) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        } else if (keyRes == 6) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes check changes from the box to the model. bind returns null for a null model, so
     * executeBindings never installs a listener without a model.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        public CartItemViewModel model;

        public CheckedChangeListener bind(CartItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            this.model.onCheckedChanged(compoundButton, checked);
        }
    }
}
