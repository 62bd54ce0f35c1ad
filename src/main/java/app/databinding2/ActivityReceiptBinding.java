package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.view.ReceiptViewModel;

import com.dallarel.android.R;

/**
 * Binding of activity_receipt. Bound views: 1 merchant name, 2 receipt id, 3 date, 4/5 detail
 * row and text, 6 subtotal, 7/8 admin row and text, 9/10 service row and text, 11/12 discount
 * row and text, 13 total. Local fields 0-12 are the page state's observable fields, 13 the page
 * state itself; any change rebinds every view.
 */
public class ActivityReceiptBinding extends ScrollListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll, 14);
        sViewsWithIds.put(R.id.products_rv, 15);
        sViewsWithIds.put(R.id.download_btn, 16);
    }

    @NonNull
    public final TextView merchantNameText;
    @NonNull
    public final RecyclerView productsRv;
    @NonNull
    public final TextView downloadBtn;
    public final TextView[] texts = new TextView[13];
    public final LinearLayout[] rows = new LinearLayout[13];
    public long mDirtyFlags = -1;

    public ActivityReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14, (TextView) bindings[1], (ScrollView) bindings[14], (RecyclerView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        this.merchantNameText = (TextView) bindings[1];
        this.productsRv = (RecyclerView) bindings[15];
        this.downloadBtn = (TextView) bindings[16];
        for (int i = 1; i <= 13; i++) {
            if (i == 4 || i == 7 || i == 9 || i == 11) {
                rows[i - 1] = (LinearLayout) bindings[i];
            } else {
                texts[i - 1] = (TextView) bindings[i];
            }
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 14;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 != variableId) {
            return false;
        }
        setPageState((ReceiptViewModel) variable);
        return true;
    }

    @Override
    public void setPageState(@Nullable ReceiptViewModel pageState) {
        updateRegistration(13, pageState);
        this.pageState = pageState;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 13;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ReceiptViewModel state = this.pageState;
        // In the order of the bound views 1-13.
        ObservableField<?>[] fields = state == null ? new ObservableField<?>[13] : new ObservableField<?>[]{
                state.merchantName, state.receiptId, state.dateTime, state.detailVisibility, state.detail,
                state.subtotal, state.adminVisibility, state.admin, state.serviceVisibility, state.service,
                state.discountVisibility, state.discount, state.total};
        for (int i = 0; i < 13; i++) {
            updateRegistration(i, fields[i]);
            Object value = fields[i] != null ? fields[i].get() : null;
            if (rows[i] != null) {
                rows[i].setVisibility(value != null ? (Integer) value : View.GONE);
            } else {
                TextViewBindingAdapter.setText(texts[i], (CharSequence) value);
            }
        }
    }
}
