package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.telsarix.screenstate.AgroTransactionViewModel;
import com.dallarel.android.R;

/**
 * Binding of activity_confirm_payment_agro_product: the agro order to confirm (agent, total, status) from an AgroTransactionViewModel, with its loading and error states.
 */
public class ActivityConfirmPaymentTelsaRixBinding extends ConfirmPaymentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.products_rv, 2);
        sViewsWithIds.put(R.id.confirmation_btn, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.error_button_tv, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView spkInitialsTv;
    @NonNull
    private final android.widget.TextView spkNameTv;
    @NonNull
    private final android.widget.TextView spkPhoneTv;
    @NonNull
    private final android.widget.TextView totalPriceTv;
    @NonNull
    private final android.widget.TextView statusTv;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout errorLayout;

    private long mDirtyFlags = -1L;

    public ActivityConfirmPaymentTelsaRixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityConfirmPaymentTelsaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spkInitialsTv = (android.widget.TextView) bindings[6];
        this.spkInitialsTv.setTag(null);
        this.spkNameTv = (android.widget.TextView) bindings[7];
        this.spkNameTv.setTag(null);
        this.spkPhoneTv = (android.widget.TextView) bindings[8];
        this.spkPhoneTv.setTag(null);
        this.totalPriceTv = (android.widget.TextView) bindings[9];
        this.totalPriceTv.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[10];
        this.statusTv.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[13];
        this.errorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setViewModel((AgroTransactionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AgroTransactionViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AgroTransactionViewModel vm = this.viewModel;
        if (vm == null) return;
        updateRegistration(0, vm.getSpkInitials());
        updateRegistration(1, vm.getSpkName());
        updateRegistration(2, vm.getSpkPhone());
        updateRegistration(3, vm.getTotalPrice());
        updateRegistration(4, vm.getStatusText());
        updateRegistration(5, vm.getContentVisibility());
        updateRegistration(6, vm.getLoadingVisibility());
        updateRegistration(7, vm.getErrorVisibility());
        TextViewBindingAdapter.setText(spkInitialsTv, vm.getSpkInitials().get());
        TextViewBindingAdapter.setText(spkNameTv, vm.getSpkName().get());
        TextViewBindingAdapter.setText(spkPhoneTv, vm.getSpkPhone().get());
        TextViewBindingAdapter.setText(totalPriceTv, vm.getTotalPrice().get());
        TextViewBindingAdapter.setText(statusTv, vm.getStatusText().get());
        contentLayout.setVisibility(vm.getContentVisibility().get());
        progressBar.setVisibility(vm.getLoadingVisibility().get());
        errorLayout.setVisibility(vm.getErrorVisibility().get());
    }
}
