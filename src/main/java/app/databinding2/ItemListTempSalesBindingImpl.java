package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sales.temporder.TempOrderItemViewModel;

/**
 * Concrete binding for item_list_temp_sales, one order being entered: its item code and name
 * (binding_1, binding_2), the price and quantity inputs (binding_3, binding_4), whose edits go to
 * the row's view model, and the delete icon (binding_5).
 */
public class ItemListTempSalesBindingImpl extends ItemListTempSalesBinding {
    @NonNull
    public final TextView itemCodeText;
    @NonNull
    public final TextView displayNameText;
    public long mDirtyFlags = -1L;

    public ItemListTempSalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public ItemListTempSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.itemCodeText = (TextView) bindings[1];
        this.itemCodeText.setTag(null);
        this.displayNameText = (TextView) bindings[2];
        this.displayNameText.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.iconView.setTag(null);
        TextViewBindingAdapter.setTextWatcher(firstInput, null, (s, start, before, count) -> {
            if (item != null) item.onPriceChanged(s, start, before, count);
        }, null, null);
        TextViewBindingAdapter.setTextWatcher(secondInput, null, (s, start, before, count) -> {
            if (item != null) item.onQuantityChanged(s, start, before, count);
        }, null, null);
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
            setItem((TempOrderItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TempOrderItemViewModel item) {
        updateRegistration(0, item);
        this.item = item;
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
        final TempOrderItemViewModel model = item;
        if (model != null) {
            itemCodeText.setText(model.itemCode.get());
            displayNameText.setText(model.displayName.get());
            TextViewBindingAdapter.setText(firstInput, model.priceText.get());
            TextViewBindingAdapter.setText(secondInput, model.quantityText.get());
            iconView.setOnClickListener(model::onDelete);
        }
    }
}
