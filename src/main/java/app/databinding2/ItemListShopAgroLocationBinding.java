package app.databinding2;

import agro.shop.list.AgroShopItemViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dallarel.android.R;

/**
 * Binding of item_list_shop_agro_location: one shop row (name, address and distance) from an AgroShopItemViewModel, with its chat and call buttons.
 */
public class ItemListShopAgroLocationBinding extends IconTextBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.agent_chat_iv, 3);
        sViewsWithIds.put(R.id.agent_call_iv, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemListShopAgroLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemListShopAgroLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
        if (27 == variableId) {
            setItem((AgroShopItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AgroShopItemViewModel variable) {
        this.item = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AgroShopItemViewModel vm = this.item;
        if (vm == null) return;
        updateRegistration(0, vm.getName());
        updateRegistration(1, vm.getAddress());
        TextViewBindingAdapter.setText(titleText, vm.getName().get());
        TextViewBindingAdapter.setText(subtitleText, vm.getAddress().get());
    }
}
