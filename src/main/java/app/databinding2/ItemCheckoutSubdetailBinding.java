package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_checkout_subdetail: one checkout row (title and value) bound to a CheckoutRowViewModel.
 */
public class ItemCheckoutSubdetailBinding extends RelativeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    public long mDirtyFlags = -1L;

    public ItemCheckoutSubdetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutSubdetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.RelativeLayout) bindings[0]);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.titleText = (android.widget.TextView) bindings[1];
        this.valueText = (android.widget.TextView) bindings[2];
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
            setRelativeViewModel((app.checkout.CheckoutRowViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRelativeViewModel(@Nullable app.checkout.CheckoutRowViewModel relativeViewModel) {
        updateRegistration(0, relativeViewModel);
        this.mRelativeViewModel = relativeViewModel;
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
        app.checkout.CheckoutRowViewModel m = this.mRelativeViewModel;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, m != null ? m.title : null);
        updateRegistration(1, m != null ? m.value : null);
        String value = m != null && m.value != null ? m.value.get() : null;
        // The address row's value is the checkout's address HTML, rendered as on the shipment service screen.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText,
                value != null && "ALAMAT".equals(m.title) ? android.text.Html.fromHtml(value) : value);
        container.setOnClickListener(m != null ? m::onClickItem : null);
    }
}
