package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.qr.display.QrPresenter;

import com.dallarel.android.R;

/**
 * Binding of activity_pay_detail_bill: the bill's QR image and, bound as 1, its amount. Local
 * field 0 is the amount text, 1 the presenter; dirty bit 2 is a full rebind.
 */
public class ActivityPayDetailBillBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_image_view, 2);
    }

    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView qrImageView;
    @Bindable
    public QrPresenter presenter;
    public long mDirtyFlags = -1;

    public ActivityPayDetailBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPayDetailBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.qrImageView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        setPresenter((QrPresenter) variable);
        return true;
    }

    public void setPresenter(@Nullable QrPresenter presenter) {
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> amount = presenter != null ? presenter.amountText : null;
            updateRegistration(0, amount);
            String text = amount != null ? amount.get() : null;
            TextViewBindingAdapter.setText(this.amountText, text != null ? "Rp " + text : null);
        }
    }
}
