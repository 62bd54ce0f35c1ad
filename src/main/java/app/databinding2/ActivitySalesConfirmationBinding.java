package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import app.customer.ui.SalesOrderViewModel;

/**
 * Concrete binding for activity_sales_confirmation: the customer, the note number and the total
 * (binding_1 to 3) follow the view model's fields; the confirm button (binding_4) submits.
 */
public class ActivitySalesConfirmationBinding extends SalesConfirmationBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.salesRecyclerView, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView customerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final AppCompatButton submitButton;
    public long mDirtyFlags = -1L;

    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    public ActivitySalesConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivitySalesConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerText = (TextView) bindings[1];
        this.customerText.setTag(null);
        this.noteText = (TextView) bindings[2];
        this.noteText.setTag(null);
        this.totalText = (TextView) bindings[3];
        this.totalText.setTag(null);
        this.submitButton = (AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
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
            setViewModel((SalesOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SalesOrderViewModel viewModel) {
        final SalesOrderViewModel previous = this.mViewModel;
        if (previous != null && previous != viewModel) {
            previous.customerName.removeOnPropertyChangedCallback(fieldCallback);
            previous.noteNumber.removeOnPropertyChangedCallback(fieldCallback);
            previous.totalText.removeOnPropertyChangedCallback(fieldCallback);
        }
        this.mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.customerName.addOnPropertyChangedCallback(fieldCallback);
            viewModel.noteNumber.addOnPropertyChangedCallback(fieldCallback);
            viewModel.totalText.addOnPropertyChangedCallback(fieldCallback);
            submitButton.setOnClickListener(viewModel::onSubmit);
        }
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final SalesOrderViewModel viewModel = mViewModel;
        if (viewModel != null) {
            customerText.setText(viewModel.customerName.get());
            noteText.setText(viewModel.noteNumber.get());
            totalText.setText(viewModel.totalText.get());
        }
    }
}
