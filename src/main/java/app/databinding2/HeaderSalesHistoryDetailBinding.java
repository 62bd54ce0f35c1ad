package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.SalesHistoryDetailViewModel;

/**
 * Concrete binding for header_sales_history_detail, the sale's summary: transaction id (binding_1),
 * customer (binding_2), date (binding_3), status in its colour (binding_4), note (binding_5) and
 * total (binding_6).
 */
public class HeaderSalesHistoryDetailBinding extends ItemInfoBinding {
    @NonNull
    public final TextView customerText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    public long mDirtyFlags = -1L;

    public HeaderSalesHistoryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    public HeaderSalesHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[6]);
        this.infoContainer.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.customerText = (TextView) bindings[2];
        this.customerText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.noteText = (TextView) bindings[5];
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
            setItem((SalesHistoryDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SalesHistoryDetailViewModel item) {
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
        final SalesHistoryDetailViewModel model = item;
        if (model != null && model.history != null) {
            titleText.setText(model.getTrxId());
            customerText.setText(model.history.getUser() == null ? "" : model.getUserFullname());
            dateText.setText(model.getDateText());
            statusText.setText(model.getStatus());
            statusText.setTextColor(model.getStatusColor());
            noteText.setText(model.getNote());
            valueText.setText(model.getTotalText());
        }
    }
}
