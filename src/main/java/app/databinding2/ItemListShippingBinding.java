package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

/**
 * The mapper's binding for item_list_shipping, one shipping service to choose at checkout: its
 * name, delivery estimate, cost and the radio button that selects it, looked up by id (the layout
 * binds no variable).
 */
public class ItemListShippingBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shipping_service_radio, 1);
        sViewsWithIds.put(R.id.shipping_service_name, 2);
        sViewsWithIds.put(R.id.shipping_service_etd, 3);
        sViewsWithIds.put(R.id.shipping_service_price, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RadioButton shippingRadio;
    @NonNull
    public final TextView shippingNameText;
    @NonNull
    public final TextView shippingEtdText;
    @NonNull
    public final TextView shippingPriceText;
    public long mDirtyFlags = -1L;

    public ItemListShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ItemListShippingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shippingRadio = (RadioButton) bindings[1];
        this.shippingNameText = (TextView) bindings[2];
        this.shippingEtdText = (TextView) bindings[3];
        this.shippingPriceText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout binds no variable: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
