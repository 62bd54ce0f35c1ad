package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_checkout_subtotal: a shop's subtotal, shipping cost and total, bound to a SubtotalViewModel.
 */
public class ItemCheckoutSubtotalBinding extends ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.TextView subtotalText;
    @NonNull
    public final android.widget.TextView shippingCostText;
    @NonNull
    public final android.widget.TextView totalText;
    public long mDirtyFlags = -1L;

    public ItemCheckoutSubtotalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutSubtotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (android.widget.LinearLayout) bindings[0]);
        this.subtotalText = (android.widget.TextView) bindings[1];
        this.shippingCostText = (android.widget.TextView) bindings[2];
        this.totalText = (android.widget.TextView) bindings[3];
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
            setViewModel((app.checkout.SubtotalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.checkout.SubtotalViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
        app.checkout.SubtotalViewModel m = this.mViewModel;
        updateRegistration(1, m != null ? m.subtotal : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(subtotalText, m != null && m.subtotal != null ? m.subtotal.get() : null);
        updateRegistration(2, m != null ? m.shippingCost : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(shippingCostText, m != null && m.shippingCost != null ? m.shippingCost.get() : null);
        updateRegistration(3, m != null ? m.total : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, m != null && m.total != null ? m.total.get() : null);
    }
}
