package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dallarel.android.R;
import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel;

/**
 * Binding of detail_transaction_agro_fragment: one agro order (source, date, id, status, totals, products) from a DetailTransactionAgroViewModel, with its loading and error states.
 */
public class DetailTransactionAgroFragmentBinding extends DetailTransactionAgroBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_layout, 5);
        sViewsWithIds.put(R.id.detail_products_rv, 6);
        sViewsWithIds.put(R.id.retry_btn, 7);
        sViewsWithIds.put(R.id.order_status_tv, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout errorLayout;
    @NonNull
    private final android.widget.TextView statusTv;
    @NonNull
    private final android.widget.TextView dateTv;
    @NonNull
    private final android.widget.TextView trxIdTv;
    @NonNull
    private final android.widget.TextView totalTv;
    @NonNull
    private final android.widget.TextView subtotalTv;

    private long mDirtyFlags = -1L;

    public DetailTransactionAgroFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DetailTransactionAgroFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (RecyclerView) bindings[6], (TextView) bindings[2], (NestedScrollView) bindings[5], (TextView) bindings[1], (ProgressBar) bindings[3], (AppCompatButton) bindings[7]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[8];
        this.statusTv.setTag(null);
        this.dateTv = (android.widget.TextView) bindings[9];
        this.dateTv.setTag(null);
        this.trxIdTv = (android.widget.TextView) bindings[10];
        this.trxIdTv.setTag(null);
        this.totalTv = (android.widget.TextView) bindings[11];
        this.totalTv.setTag(null);
        this.subtotalTv = (android.widget.TextView) bindings[12];
        this.subtotalTv.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.progressBar.setTag(null);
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
            setViewModel((DetailTransactionAgroViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailTransactionAgroViewModel variable) {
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
        DetailTransactionAgroViewModel vm = this.viewModel;
        if (vm == null) return;
        updateRegistration(0, vm.getSourceText());
        updateRegistration(1, vm.getDiscountText());
        updateRegistration(2, vm.getStatusText());
        updateRegistration(3, vm.getDateText());
        updateRegistration(4, vm.getTrxIdText());
        updateRegistration(5, vm.getTotalText());
        updateRegistration(6, vm.getSubtotalText());
        updateRegistration(7, vm.getLoadingVisibility());
        updateRegistration(8, vm.getErrorVisibility());
        updateRegistration(9, vm.getContentVisibility());
        TextViewBindingAdapter.setText(titleView, vm.getSourceText().get());
        TextViewBindingAdapter.setText(messageView, vm.getDiscountText().get());
        TextViewBindingAdapter.setText(statusTv, vm.getStatusText().get());
        TextViewBindingAdapter.setText(dateTv, vm.getDateText().get());
        TextViewBindingAdapter.setText(trxIdTv, vm.getTrxIdText().get());
        TextViewBindingAdapter.setText(totalTv, vm.getTotalText().get());
        TextViewBindingAdapter.setText(subtotalTv, vm.getSubtotalText().get());
        progressBar.setVisibility(vm.getLoadingVisibility().get());
        errorLayout.setVisibility(vm.getErrorVisibility().get());
        contentScroll.setVisibility(vm.getContentVisibility().get());
    }
}
