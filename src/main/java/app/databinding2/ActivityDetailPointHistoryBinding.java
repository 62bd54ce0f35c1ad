package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PointHistoryItemViewModel;

/** The detail of one point history entry (activity_detail_point_history) and its view model. */
public abstract class ActivityDetailPointHistoryBinding extends ViewDataBinding {
    @Bindable
    protected PointHistoryItemViewModel mViewModel;

    protected ActivityDetailPointHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PointHistoryItemViewModel viewModel);

    @Nullable
    public PointHistoryItemViewModel getViewModel() {
        return mViewModel;
    }
}
