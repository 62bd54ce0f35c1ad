package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.PointHistoryItemViewModel;

/**
 * Concrete binding for activity_detail_point_history: product (binding_1), number label and number
 * (binding_2, binding_3), status in its colour (binding_4), transaction id (binding_5), date
 * (binding_6), total (binding_7), and the token (binding_9) in a block (binding_8) shown for a
 * successful electricity purchase.
 */
public class ActivityDetailPointHistoryBindingImpl extends ActivityDetailPointHistoryBinding {
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView productText;
    @NonNull
    public final TextView phoneLabelText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView trxIdText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final LinearLayout tokenLayout;
    @NonNull
    public final TextView tokenText;
    public long mDirtyFlags = -1L;

    public ActivityDetailPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    public ActivityDetailPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.productText = (TextView) bindings[1];
        this.productText.setTag(null);
        this.phoneLabelText = (TextView) bindings[2];
        this.phoneLabelText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.trxIdText = (TextView) bindings[5];
        this.trxIdText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.totalText = (TextView) bindings[7];
        this.totalText.setTag(null);
        this.tokenLayout = (LinearLayout) bindings[8];
        this.tokenLayout.setTag(null);
        this.tokenText = (TextView) bindings[9];
        this.tokenText.setTag(null);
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
            setViewModel((PointHistoryItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PointHistoryItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
        final PointHistoryItemViewModel model = mViewModel;
        if (model != null) {
            productText.setText(model.getProductName());
            phoneLabelText.setText(model.getPhoneLabel());
            phoneText.setText(model.getPhoneNumber());
            statusText.setText(model.getStatus());
            statusText.setTextColor(model.getStatusColor());
            trxIdText.setText(model.getTrxId());
            dateText.setText(model.getCreatedDate());
            totalText.setText(model.getTotalPrice());
            tokenLayout.setVisibility(model.isSuccessPln() ? View.VISIBLE : View.GONE);
            tokenText.setText(model.getGeneratedCode());
        }
    }
}
