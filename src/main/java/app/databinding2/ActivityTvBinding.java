package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_tv to a ProductListViewModel, as the data-binding compiler writes it; views in slots 1-8. */
public class ActivityTvBinding extends ListWithToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.filterBar.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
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
            setContentState((app.melsato.productlist.ProductListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContentState(@Nullable app.melsato.productlist.ProductListViewModel contentState) {
        updateRegistration(0, contentState);
        this.contentState = contentState;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.melsato.productlist.ProductListViewModel contentState = this.contentState;
        if ((dirtyFlags & 0x3L) != 0 && contentState != null) {
            updateRegistration(1, contentState.getErrorVisibility());
            updateRegistration(2, contentState.getContentVisibility());
            updateRegistration(3, contentState.getEmptyVisibility());
            updateRegistration(4, contentState.getLoadingVisibility());
            updateRegistration(5, contentState.getErrorMessage());
            emptyText.setVisibility(contentState.getErrorVisibility().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emptyText, contentState.getErrorMessage().get());
            recyclerView.setVisibility(contentState.getContentVisibility().get());
            actionButton.setVisibility(contentState.getEmptyVisibility().get());
            progressBar.setVisibility(contentState.getLoadingVisibility().get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            actionButton.setOnClickListener(view -> {
                if (this.contentState != null) this.contentState.refresh();
            });
        }
    }
}
