package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.checkout.ShippingOptionItemViewModel;

/**
 * Binding of item_checkout_shipment: a shipping service row, bound to a ShippingOptionItemViewModel.
 */
public class ItemCheckoutShipmentBinding extends RootLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView estimateText;
    @NonNull
    public final android.widget.RadioButton selectedButton;
    public long mDirtyFlags = -1L;

    public ItemCheckoutShipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutShipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (android.widget.RelativeLayout) bindings[0]);
        this.labelText = (android.widget.TextView) bindings[1];
        this.estimateText = (android.widget.TextView) bindings[2];
        this.selectedButton = (android.widget.RadioButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setItem((ShippingOptionItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ShippingOptionItemViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ShippingOptionItemViewModel m = this.item;
        updateRegistration(1, m != null ? m.label : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, m != null && m.label != null ? m.label.get() : null);
        updateRegistration(2, m != null ? m.estimate : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(estimateText, m != null && m.estimate != null ? m.estimate.get() : null);
        updateRegistration(3, m != null ? m.selected : null);
        selectedButton.setChecked(m != null && m.selected != null && Boolean.TRUE.equals(m.selected.get()));
        root.setOnClickListener(m != null ? m::onTapItemCell : null);
        selectedButton.setOnClickListener(m != null ? m::onTapItemCell : null);
    }
}
