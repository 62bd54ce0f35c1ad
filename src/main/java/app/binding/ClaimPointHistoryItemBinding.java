package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ClaimPointHistoryItemViewModel;

/** A claimed-points row of item_list_claim_point_history and its view model. */
public abstract class ClaimPointHistoryItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    @Bindable
    protected ClaimPointHistoryItemViewModel mViewModel;

    protected ClaimPointHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable ClaimPointHistoryItemViewModel viewModel);

    @Nullable
    public ClaimPointHistoryItemViewModel getViewModel() {
        return mViewModel;
    }
}
