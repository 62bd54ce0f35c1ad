package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.agro.order.list.ListOrderAgroViewModel;
import com.dallarel.android.R;

/**
 * Binding of fragment_list_order_agro: the agro orders list with its loading and error states and message from a ListOrderAgroViewModel (the layout's variable vm).
 */
public class FragmentListOrderAgroBinding extends RefreshListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.retry_btn, 6);
    }

    @NonNull
    private final android.widget.LinearLayout errorLayout;

    private long mDirtyFlags = -1L;

    public FragmentListOrderAgroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentListOrderAgroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (RelativeLayout) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[5], (ProgressBar) bindings[2], (AppCompatButton) bindings[6], (SwipeRefreshLayout) bindings[4]);
        this.errorLayout = (android.widget.LinearLayout) bindings[3];
        this.errorLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.emptyText.setTag(null);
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
        if (25 == variableId) {
            setRefresh((ListOrderAgroViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRefresh(@Nullable ListOrderAgroViewModel variable) {
        this.mRefresh = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /** The layout names its variable vm. */
    public void setVm(@Nullable ListOrderAgroViewModel vm) {
        setRefresh(vm);
    }

    @Nullable
    public ListOrderAgroViewModel getVm() {
        return mRefresh;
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
        ListOrderAgroViewModel vm = this.mRefresh;
        if (vm == null) return;
        updateRegistration(0, vm.getMessage());
        updateRegistration(1, vm.getLoadingVisibility());
        updateRegistration(2, vm.getErrorVisibility());
        TextViewBindingAdapter.setText(emptyText, vm.getMessage().get());
        progressBar.setVisibility(vm.getLoadingVisibility().get());
        errorLayout.setVisibility(vm.getErrorVisibility().get());
    }
}
