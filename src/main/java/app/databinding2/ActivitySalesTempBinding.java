package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
import com.google.android.material.textfield.TextInputEditText;

import app.sales.temporder.SalesPresenter;

/**
 * Concrete binding for activity_sales_temp: the note number (binding_1, two-way with the
 * presenter's invoiceNumber), the empty state and its message (binding_2, binding_3), the submit
 * button (binding_4) and the order list, found by its id.
 */
public class ActivitySalesTempBinding extends RecyclerFormBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.salesTempRecyclerView, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    public ActivitySalesTempBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivitySalesTempBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[5], (TextInputEditText) bindings[1], (AppCompatButton) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.formLayout.setTag(null);
        this.emptyText.setTag(null);
        this.searchInput.setTag(null);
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
            setDetail((SalesPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable SalesPresenter detail) {
        if (this.mDetail != null) {
            this.mDetail.invoiceNumber.removeOnPropertyChangedCallback(fieldCallback);
            this.mDetail.emptyMessage.removeOnPropertyChangedCallback(fieldCallback);
        }
        this.mDetail = detail;
        if (detail != null) {
            detail.invoiceNumber.addOnPropertyChangedCallback(fieldCallback);
            detail.emptyMessage.addOnPropertyChangedCallback(fieldCallback);
            searchInput.setText(detail.invoiceNumber.get());
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null,
                    () -> detail.invoiceNumber.set(searchInput.getText().toString()));
            submitButton.setOnClickListener(detail::onSubmit);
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
        final SalesPresenter detail = mDetail;
        if (detail != null) {
            TextViewBindingAdapter.setText(searchInput, detail.invoiceNumber.get());
            emptyText.setText(detail.emptyMessage.get());
        }
    }
}
