/*
 * Binds a shop cart view model to one shop row of a cart: a checkbox that shows the shop name and
 * the checked state, and a label with the total. The model and its checked and shopName
 * observables are registered under local ids 2, 0 and 1. Their changes, and property 18 on the
 * model, set bits in dirtyFlags and request a rebind. executeBindings takes those bits under the
 * lock and updates only the views whose masks match, and a single CheckedChangeListener sends
 * checkbox toggles back to the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ShopCartViewModel;

import com.dallarel.android.R;

/**
 * Bits in dirtyFlags: 0x1 checked, 0x2 shopName, 0x4 the selection model, 0x8 property 18 (the
 * total text), 0x10 a full invalidation.
 */
public class ItemCartShopBindingImpl extends CheckBoxListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The views in slots 3, 4 and 5 are found by id instead of by binding tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;


    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Created on the first pass that has a model and reused afterwards; its target is reset
     * whenever bit 0x4 or 0x10 is set.
     */
    public CheckedChangeListener checkedListener;

    /**
     * Overwritten with 0x10 by the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cart_products_rv, 3);
        viewsWithIds.put(R.id.fee_info_layout, 4);
        viewsWithIds.put(R.id.subtotal_label_tv, 5);
    }

    public ItemCartShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public ItemCartShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, 0 to 2, matching the cases in
        // onFieldChange; the RecyclerView, fee layout and subtotal label come from the id-mapped
        // slots 3, 4 and 5 and keep their tags below.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[4], (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        selectCheckBox.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass, which it requests, sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long pendingFlags = dirtyFlags;
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so assigning it alone forces a full
            // rebind.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelection(@Nullable ShopCartViewModel selection) {
        // Local id 2 watches the model, so its notifications come back through onChangeSelection.
        updateRegistration(2, selection);
        this.mSelection = selection;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 27 is the binding variable id of the selection
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 27 is handled; any other id is reported back as not set.
        if (27 == variableId) {
            setSelection((ShopCartViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the checked and shopName observables and 2 is the model; any other
        // id marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectionShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSelection((app.viewmodel.ShopCartViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectionChecked(androidx.databinding.ObservableField<java.lang.Boolean> SelectionChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectionShopName(androidx.databinding.ObservableField<java.lang.String> SelectionShopName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model (0x4); id 18 sets only 0x8, which the 0x1c mask limits to
     * re-reading the total text.
     */
    public final boolean onChangeSelection(app.viewmodel.ShopCartViewModel Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // property 18 feeds the total text
        else if (fieldId == 18) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock so that changes arriving mid-pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCartViewModel selection = mSelection;
        boolean checkedGet = false;
        String selectionTotalText = null;
        String shopNameGet = null;
        CheckedChangeListener selectionCheckedListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // read selection::totalText
            selectionTotalText = (dirtyFlags & 0x1cL) != 0 && selection != null ? selection.getTotalText() : null;
            if ((dirtyFlags & 0x15L) != 0) {
                // read selection.checked
                ObservableField<Boolean> checked = selection != null ? selection.checked : null;
                updateRegistration(0, checked);
                // safeUnbox turns a missing model, a missing field or a null Boolean into false.
                checkedGet = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read selection.shopName
                ObservableField<String> shopName = selection != null ? selection.shopName : null;
                updateRegistration(1, shopName);
                if (shopName != null) {
                    shopNameGet = shopName.get();
                }
            }
            // 0x14 means only a full invalidation or a new model, so the listener is re-pointed
            // then and never on observable changes.
            if ((dirtyFlags & 0x14L) != 0 && selection != null) {
                CheckedChangeListener checkedListener = this.checkedListener;
                if (checkedListener == null) {
                    checkedListener = new CheckedChangeListener();
                    this.checkedListener = checkedListener;
                }
                selectionCheckedListener = checkedListener.setValue(selection);
            }
        }
        // On the first pass the checked state is applied before this binding installs any
        // listener, so that first value does not reach onShopChecked through it.
        if ((dirtyFlags & 0x15L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, checkedGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The shop name is shown as the checkbox's own text, not in labelText.
            TextViewBindingAdapter.setText(this.selectCheckBox, shopNameGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The second listener argument is null, so no inverse listener for two-way binding of
            // the checked state is installed.
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, selectionCheckedListener, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, selectionTotalText);
        }
    }
    // Listener Stub Implementations
    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The model that toggles are forwarded to; it is replaced by setValue on each pass that
         * carries 0x4 or 0x10.
         */
        public app.viewmodel.ShopCartViewModel value;
        public CheckedChangeListener setValue(app.viewmodel.ShopCartViewModel value) {
            this.value = value;
            // A null model yields a null listener, which removes checkbox callbacks entirely.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            // Forwards the button and its new checked state to the model held at the time of the
            // toggle.
            this.value.onShopChecked(arg0,arg1); 
        }
    }
}
