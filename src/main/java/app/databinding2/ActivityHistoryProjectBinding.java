package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drone.history2.JobHistoryViewModel;

/**
 * Refreshable list with empty and error text, bound to a JobHistoryViewModel. The errorImage and
 * errorTitle arguments are accepted but not kept as fields.
 */
public abstract class ActivityHistoryProjectBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected JobHistoryViewModel listModel;

    public ActivityHistoryProjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, TextView errorText, ImageView errorImage, TextView errorTitle, RecyclerView list, SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setListModel(@Nullable JobHistoryViewModel listModel);
}
