package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dallarel.android.R;
import com.dallarel.android.view.telsarix.list.ListTelsaRixViewModel;

/**
 * Binding of activity_list_agro_product: the agro product grid screen; its footer text follows the ListTelsaRixViewModel.
 */
public class ActivityListTelsaRixBinding extends TelsaRixListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_toolbar_tv, 1);
        sViewsWithIds.put(R.id.footer_info_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView footerInfoTv;

    private long mDirtyFlags = -1L;

    public ActivityListTelsaRixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityListTelsaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], null, null, null, null, null, null, null, null, null, null, null, (LinearLayout) bindings[2], null, null, null, (ProgressBar) bindings[3], null, (SwipeRefreshLayout) bindings[4], null, null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerInfoTv = (android.widget.TextView) bindings[5];
        this.footerInfoTv.setTag(null);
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
            setViewModel((ListTelsaRixViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ListTelsaRixViewModel variable) {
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
        ListTelsaRixViewModel vm = this.viewModel;
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getFooterInfoContent());
        TextViewBindingAdapter.setText(footerInfoTv, vm.getFooterInfoContent().getValue());
    }
}
