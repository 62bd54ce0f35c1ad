package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_checkout_ringkasanpemesanan: the order summary bound to a CheckoutSummaryViewModel.
 */
public class ItemCheckoutRingkasanpemesananBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView subtotalLabelText;
    @NonNull
    public final android.widget.TextView productTotalText;
    @NonNull
    public final android.widget.TextView shippingTotalText;
    @NonNull
    public final android.widget.LinearLayout discountLayout;
    @NonNull
    public final android.widget.TextView discountTotalText;
    @NonNull
    public final android.widget.TextView grandTotalText;
    @Nullable
    public app.checkout.CheckoutSummaryViewModel viewModel;
    public long mDirtyFlags = -1L;

    public ItemCheckoutRingkasanpemesananBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutRingkasanpemesananBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.subtotalLabelText = (android.widget.TextView) bindings[1];
        this.productTotalText = (android.widget.TextView) bindings[2];
        this.shippingTotalText = (android.widget.TextView) bindings[3];
        this.discountLayout = (android.widget.LinearLayout) bindings[4];
        this.discountTotalText = (android.widget.TextView) bindings[5];
        this.grandTotalText = (android.widget.TextView) bindings[6];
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
            setViewModel((app.checkout.CheckoutSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.checkout.CheckoutSummaryViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public app.checkout.CheckoutSummaryViewModel getViewModel() {
        return viewModel;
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
        app.checkout.CheckoutSummaryViewModel m = this.viewModel;
        updateRegistration(1, m != null ? m.subtotalLabel : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(subtotalLabelText, m != null && m.subtotalLabel != null ? m.subtotalLabel.get() : null);
        updateRegistration(2, m != null ? m.productTotal : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(productTotalText, m != null && m.productTotal != null ? m.productTotal.get() : null);
        updateRegistration(3, m != null ? m.shippingTotal : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(shippingTotalText, m != null && m.shippingTotal != null ? m.shippingTotal.get() : null);
        updateRegistration(4, m != null ? m.discountTotal : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(discountTotalText, m != null && m.discountTotal != null ? m.discountTotal.get() : null);
        updateRegistration(5, m != null ? m.grandTotal : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(grandTotalText, m != null && m.grandTotal != null ? m.grandTotal.get() : null);
        discountLayout.setVisibility(m != null ? m.getDiscountVisibility() : android.view.View.GONE);
    }
}
