package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cart.detail.CategoryListViewModel;

/**
 * Binding of activity_category: the category list with its loading and error states, bound to a CategoryListViewModel.
 */
public class ActivityCategoryBinding extends RecyclerLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.ProgressBar loadingView;
    public long mDirtyFlags = -1L;

    public ActivityCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[5]);
        this.loadingView = (android.widget.ProgressBar) bindings[6];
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
            setModel((CategoryListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CategoryListViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
        CategoryListViewModel m = this.model;
        updateRegistration(1, m != null ? m.listVisibility : null);
        contentLayout.setVisibility(m != null && m.listVisibility != null ? m.listVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(2, m != null ? m.loadingVisibility : null);
        loadingView.setVisibility(m != null && m.loadingVisibility != null ? m.loadingVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(3, m != null ? m.errorVisibility : null);
        footerLayout.setVisibility(m != null && m.errorVisibility != null ? m.errorVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(4, m != null ? m.errorMessage : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, m != null && m.errorMessage != null ? m.errorMessage.get() : null);
        submitButton.setOnClickListener(m != null ? m::onRetryBtnClick : null);
    }
}
