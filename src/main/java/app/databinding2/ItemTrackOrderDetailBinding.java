package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.KeyValueListViewModel;

/**
 * The mapper's binding for item_track_order_detail, one step of an order's tracking: the two
 * columns of the KeyValueListViewModel's selected row (when, what happened) between the timeline's
 * left and right marks, shown as its visibilities say.
 */
public class ItemTrackOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View leftMark;
    @NonNull
    public final TextView firstColumnText;
    @NonNull
    public final TextView secondColumnText;
    @NonNull
    public final View rightMark;
    @Bindable
    public KeyValueListViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ItemTrackOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public ItemTrackOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.container = (LinearLayout) bindings[0];
        this.leftMark = (View) bindings[1];
        this.firstColumnText = (TextView) bindings[2];
        this.secondColumnText = (TextView) bindings[3];
        this.rightMark = (View) bindings[4];
        this.container.setTag(null);
        this.leftMark.setTag(null);
        this.firstColumnText.setTag(null);
        this.secondColumnText.setTag(null);
        this.rightMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable KeyValueListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public KeyValueListViewModel getViewModel() {
        return mViewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((KeyValueListViewModel) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the view model, slots 1 and 2 its left and right visibilities. */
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
        final KeyValueListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        updateRegistration(1, viewModel.leftVisibility);
        updateRegistration(2, viewModel.rightVisibility);
        this.leftMark.setVisibility(viewModel.leftVisibility.get());
        TextViewBindingAdapter.setText(this.firstColumnText, viewModel.getFirstColumn());
        TextViewBindingAdapter.setText(this.secondColumnText, viewModel.getSecondColumn());
        this.rightMark.setVisibility(viewModel.rightVisibility.get());
    }
}
