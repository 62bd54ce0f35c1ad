package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PointHistoryViewModel3;

/** A point-history row of item_list_point_history: its container and its view model. */
public abstract class PointItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected PointHistoryViewModel3 mViewModel;

    protected PointItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable PointHistoryViewModel3 viewModel);

    @Nullable
    public PointHistoryViewModel3 getViewModel() {
        return mViewModel;
    }
}
