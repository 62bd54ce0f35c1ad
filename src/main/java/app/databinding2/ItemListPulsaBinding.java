package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.PulsaItemBinding;
import ppob.skuitem.SkuItemViewModel;

/**
 * Binds layout/item_list_pulsa to a SkuItemViewModel, as the data-binding compiler writes it: the
 * row's texts and colours, the overlay over products that can't be bought, and the row's click.
 */
public class ItemListPulsaBinding extends PulsaItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /** 0x1 the view model or one of its properties changed, 0x2 everything. */
    private long mDirtyFlags = -1L;

    public ItemListPulsaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListPulsaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.overlayView.setTag(null);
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
            setViewModel((SkuItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SkuItemViewModel viewModel) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(nameText, viewModel.getName());
            nameText.setTextColor(viewModel.getTitleColor());
            TextViewBindingAdapter.setText(descriptionText, viewModel.getDescription());
            descriptionText.setVisibility(viewModel.getDescriptionVisibility());
            TextViewBindingAdapter.setText(statusText, viewModel.getStatusLabel());
            TextViewBindingAdapter.setText(priceText, viewModel.getPriceText());
            priceText.setTextColor(viewModel.getPriceColor());
            priceText.setBackgroundColor(viewModel.getBackgroundColor());
            overlayView.setVisibility(viewModel.getOverlayVisibility());
            rootLayout.setOnClickListener(viewModel::onItemClick);
        }
    }
}
