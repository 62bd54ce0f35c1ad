package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.OrderProductViewModel;

/**
 * Binding of item_order_detail_product: a product of an order, bound to an OrderProductViewModel.
 */
public class ItemOrderDetailProductBinding extends ImageTextPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ItemOrderDetailProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOrderDetailProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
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
            setSummary((OrderProductViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(@Nullable OrderProductViewModel mSummary) {
        this.mSummary = mSummary;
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
        OrderProductViewModel m = this.mSummary;
        OrderProductViewModel.bindImageUrl(iconImage, m != null ? m.getImageUrl() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, m != null ? m.getProductName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, m != null ? m.getPriceText() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(noteText, m != null ? m.getVariantText() : null);
    }
}
