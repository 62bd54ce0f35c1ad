package app.databinding2;

import agro.transaction.TransactionViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dallarel.android.R;

/**
 * Binding of activity_waiting_payment_agro_product: the agro order waiting for payment (QR code, dates, total, products) from a TransactionViewModel, with its loading and error states.
 */
public class ActivityWaitingPaymentTelsaRixBinding extends ToolbarListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 11);
        sViewsWithIds.put(R.id.detail_products_rv, 12);
        sViewsWithIds.put(R.id.back_button, 15);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView trxIdTv;
    @NonNull
    private final android.widget.TextView totalTv;
    @NonNull
    private final android.widget.TextView expiredTv;
    @NonNull
    private final android.widget.TextView qrErrorTv;
    @NonNull
    private final android.widget.LinearLayout placeholderLayout;

    private long mDirtyFlags = -1L;

    public ActivityWaitingPaymentTelsaRixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityWaitingPaymentTelsaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (RecyclerView) bindings[12], (TextView) bindings[4], (TextView) bindings[3], (NestedScrollView) bindings[2], (ProgressBar) bindings[13], (ProgressBar) bindings[10], (AppCompatButton) bindings[15], null, (Toolbar) bindings[1], (TextView) bindings[11], (ImageView) bindings[8]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trxIdTv = (android.widget.TextView) bindings[5];
        this.trxIdTv.setTag(null);
        this.totalTv = (android.widget.TextView) bindings[6];
        this.totalTv.setTag(null);
        this.expiredTv = (android.widget.TextView) bindings[7];
        this.expiredTv.setTag(null);
        this.qrErrorTv = (android.widget.TextView) bindings[9];
        this.qrErrorTv.setTag(null);
        this.placeholderLayout = (android.widget.LinearLayout) bindings[14];
        this.placeholderLayout.setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[13]).setTag(null);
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
            setScreenModel((TransactionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setScreenModel(@Nullable TransactionViewModel variable) {
        this.screenModel = variable;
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
        TransactionViewModel vm = this.screenModel;
        if (vm == null) return;
        updateRegistration(0, vm.getCategoryText());
        updateRegistration(1, vm.getDateText());
        updateRegistration(2, vm.getTrxIdText());
        updateRegistration(3, vm.getTotalText());
        updateRegistration(4, vm.getExpiredText());
        updateRegistration(5, vm.getErrorText());
        updateRegistration(6, vm.getQrCodeVisibility());
        updateRegistration(7, vm.getQrErrorVisibility());
        updateRegistration(8, vm.getErrorLayoutVisibility());
        updateRegistration(9, vm.getContentVisibility());
        updateRegistration(10, vm.getLoadingVisibility());
        updateRegistration(11, vm.getPlaceholderVisibility());
        TextViewBindingAdapter.setText(titleText, vm.getCategoryText().get());
        TextViewBindingAdapter.setText(subtitleText, vm.getDateText().get());
        TextViewBindingAdapter.setText(trxIdTv, vm.getTrxIdText().get());
        TextViewBindingAdapter.setText(totalTv, vm.getTotalText().get());
        TextViewBindingAdapter.setText(expiredTv, vm.getExpiredText().get());
        TextViewBindingAdapter.setText(qrErrorTv, vm.getErrorText().get());
        coverImage.setVisibility(vm.getQrCodeVisibility().get());
        qrErrorTv.setVisibility(vm.getQrErrorVisibility().get());
        refreshIndicator.setVisibility(vm.getErrorLayoutVisibility().get());
        scrollContainer.setVisibility(vm.getContentVisibility().get());
        loadingIndicator.setVisibility(vm.getLoadingVisibility().get());
        placeholderLayout.setVisibility(vm.getPlaceholderVisibility().get());
    }
}
