package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.transaction.result.TransferResultViewModel;

/**
 * Binding of layout_result_state_success_with_amount: root 0, icon 1, title 2, price 3, fee 4,
 * action 5. The icon and the action submit the view model. Dirty bits: 1 title, 2 price, 4 fee,
 * 8 view model, 16 full rebind.
 */
public class LayoutResultStateSuccessWithAmountBindingImpl extends LayoutResultStateSuccessWithAmountBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView feeText;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags = -1;

    public LayoutResultStateSuccessWithAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutResultStateSuccessWithAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView) bindings[1], (TextView) bindings[5]);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.feeText = (TextView) bindings[4];
        this.feeText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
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
        setViewModel((TransferResultViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TransferResultViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 3) {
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
        TransferResultViewModel viewModel = this.viewModel;
        String title = null;
        String price = null;
        String fee = null;
        if ((dirtyFlags & 25) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(0, field);
            title = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 26) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getPrice() : null;
            updateRegistration(1, field);
            price = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 28) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getFee() : null;
            updateRegistration(2, field);
            fee = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 16) != 0) {
            this.iconView.setOnClickListener(this.mCallback1);
            this.textView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.feeText, fee);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        TransferResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
}
