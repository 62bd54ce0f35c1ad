package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.TempOrderViewModel;

/**
 * Concrete binding for item_list_sales_confirmation: one order's name, price and quantity
 * (binding_1 to 3) in a row (the root).
 */
public class ItemListSalesConfirmationBinding extends LinearTextBinding {
    public long mDirtyFlags = -1L;

    public ItemListSalesConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public ItemListSalesConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.detailLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setPayment((TempOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPayment(@Nullable TempOrderViewModel payment) {
        updateRegistration(0, payment);
        this.mPayment = payment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final TempOrderViewModel model = mPayment;
        if (model != null) {
            titleText.setText(model.getDisplayName());
            amountText.setText("Rp " + model.getPriceText());
            noteText.setText(model.getQuantityText() + " pcs");
        }
    }
}
