package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.CategoryTextItemViewModel;

/**
 * Binding of item_list_category_text: a category name row, bound to a CategoryTextItemViewModel.
 */
public class ItemListCategoryTextBinding extends SelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    public long mDirtyFlags = -1L;

    public ItemListCategoryTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListCategoryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.nameText = (android.widget.TextView) bindings[1];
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
            setSelectionViewModel((CategoryTextItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectionViewModel(@Nullable CategoryTextItemViewModel mSelectionViewModel) {
        updateRegistration(0, mSelectionViewModel);
        this.mSelectionViewModel = mSelectionViewModel;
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
        CategoryTextItemViewModel m = this.mSelectionViewModel;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, m != null ? m.getCategoryName() : null);
        rootLayout.setOnClickListener(m != null ? m::onItemCategoryClick : null);
    }
}
