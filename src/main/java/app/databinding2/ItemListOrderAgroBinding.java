package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.agro.order.list.AgroTransactionViewModel;
import com.dallarel.android.R;

/**
 * Binding of item_list_order_agro: one agro order row (title, date, total, status with its colour and icon) from an AgroTransactionViewModel.
 */
public class ItemListOrderAgroBinding extends ListItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleTv;
    @NonNull
    private final android.widget.TextView statusTv;
    @NonNull
    private final android.widget.ImageView statusIv;

    private long mDirtyFlags = -1L;

    public ItemListOrderAgroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemListOrderAgroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[3];
        this.titleTv.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[4];
        this.statusTv.setTag(null);
        this.statusIv = (android.widget.ImageView) bindings[5];
        this.statusIv.setTag(null);
        this.dateText.setTag(null);
        this.totalText.setTag(null);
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
        if (25 == variableId) {
            setVm((AgroTransactionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable AgroTransactionViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        AgroTransactionViewModel vm = this.mVm;
        if (vm == null) return;
        updateRegistration(0, vm.getTitle());
        updateRegistration(1, vm.getDate());
        updateRegistration(2, vm.getTotal());
        updateRegistration(3, vm.getStatus());
        updateRegistration(4, vm.getStatusColor());
        updateRegistration(5, vm.getStatusIcon());
        TextViewBindingAdapter.setText(titleTv, vm.getTitle().get());
        TextViewBindingAdapter.setText(dateText, vm.getDate().get());
        TextViewBindingAdapter.setText(totalText, vm.getTotal().get());
        TextViewBindingAdapter.setText(statusTv, vm.getStatus().get());
        statusTv.setTextColor(vm.getStatusColor().get());
        statusIv.setImageDrawable(vm.getStatusIcon().get());
    }
}
