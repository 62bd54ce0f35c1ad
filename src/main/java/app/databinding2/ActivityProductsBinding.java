package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cart.detail.ProductListViewModel;

/**
 * Binding of activity_products: the product grid with its loading and error states, bound to a ProductListViewModel.
 */
public class ActivityProductsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    @Nullable
    public ProductListViewModel viewModel;
    public long mDirtyFlags = -1L;

    public ActivityProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.loadingView = (android.widget.ProgressBar) bindings[2];
        this.errorLayout = (android.widget.LinearLayout) bindings[3];
        this.retryButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setViewModel((ProductListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ProductListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public ProductListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ProductListViewModel m = this.viewModel;
        updateRegistration(1, m != null ? m.listVisibility : null);
        recyclerView.setVisibility(m != null && m.listVisibility != null ? m.listVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(2, m != null ? m.loadingVisibility : null);
        loadingView.setVisibility(m != null && m.loadingVisibility != null ? m.loadingVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(3, m != null ? m.errorVisibility : null);
        errorLayout.setVisibility(m != null && m.errorVisibility != null ? m.errorVisibility.get() : android.view.View.VISIBLE);
        retryButton.setOnClickListener(m != null ? m::onRetryBtnClick : null);
    }
}
