package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.dallarel.core.data.response.ClaimPointResponse;

import app.binding.ClaimPointItemBinding;
import app.viewmodel.ClaimPointItemViewModel;

/**
 * Concrete binding for item_list_iconclaimpoint: the claim's picture (the app's own, else the
 * backend's image_url) and name (binding_1, binding_2); a click goes to the view model.
 */
public class ItemListIconclaimpointBinding extends ClaimPointItemBinding {
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ItemListIconclaimpointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public ItemListIconclaimpointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            setViewModel((ClaimPointItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClaimPointItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final ClaimPointItemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            ClaimPointResponse.PointData data = viewModel.getPointData();
            if (data.getImageRes() != null) {
                Glide.with(mboundView1).clear(mboundView1);
                mboundView1.setImageResource(data.getImageRes());
            } else {
                Glide.with(mboundView1).load(data.getImage_url()).into(mboundView1);
            }
            mboundView2.setText(data.getName());
            mboundView0.setOnClickListener(viewModel::onItemClick);
        }
    }
}
