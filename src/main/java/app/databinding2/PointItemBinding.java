package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PointHistoryListItemViewModel;

/** A point-history row of item_list_point_history: its container and its view model. */
public abstract class PointItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected PointHistoryListItemViewModel mViewModel;

    protected PointItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable PointHistoryListItemViewModel viewModel);

    @Nullable
    public PointHistoryListItemViewModel getViewModel() {
        return mViewModel;
    }
}
