package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.BannerViewModel;

/**
 * Binding of layout_all_empty_state: the empty-state image, title, description and button label
 * of a BannerViewModel, with its progress bar; the whole block follows the model's visibility.
 */
public class LayoutAllEmptyStateBindingImpl extends LayoutAllEmptyStateBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public LayoutAllEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutAllEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorButtonTitleTv.setTag(null);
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
            setViewModel((BannerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BannerViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
        BannerViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        updateRegistration(1, viewModel.visible);
        updateRegistration(2, viewModel.progress);
        updateRegistration(3, viewModel.title);
        updateRegistration(4, viewModel.subtitle);
        updateRegistration(5, viewModel.buttonText);
        rootLayout.setVisibility(Boolean.FALSE.equals(viewModel.visible.get()) ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(viewModel.progress.get());
        BannerViewModel.bindImageSrc(iconView, viewModel.getImageResId());
        TextViewBindingAdapter.setText(titleText, viewModel.title.get());
        TextViewBindingAdapter.setText(subtitleText, viewModel.subtitle.get());
        TextViewBindingAdapter.setText(errorButtonTitleTv, viewModel.buttonText.get());
    }
}
