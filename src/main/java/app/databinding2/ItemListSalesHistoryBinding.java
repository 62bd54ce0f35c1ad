package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.SalesHistoryItemViewModel;

/**
 * Concrete binding for item_list_sales_history: the transaction id, note, total, status (in its
 * colour) and date of one sale (binding_1 to 5); a click on the row goes to the view model.
 */
public class ItemListSalesHistoryBinding extends AddressBinding {
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    public long mDirtyFlags = -1L;

    public ItemListSalesHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public ItemListSalesHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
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
            setAddress((SalesHistoryItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@Nullable SalesHistoryItemViewModel address) {
        updateRegistration(0, address);
        this.mAddress = address;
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
        final SalesHistoryItemViewModel model = mAddress;
        if (model != null) {
            mboundView1.setText(model.getTrxId());
            mboundView2.setText(model.getNoteText());
            mboundView3.setText(model.getTotalText());
            mboundView4.setText(model.getStatus());
            mboundView4.setTextColor(model.getStatusColor());
            mboundView5.setText(model.getDateText());
            containerLayout.setOnClickListener(model::onItemClick);
        }
    }
}
