package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.view.CompletionListener;
import app.ui.jobhistory.JobHistoryViewModel;

/** The binding of fragment_history_job as callers see it; JobSubmissionBinding implements it. */
public abstract class FragmentHistoryJobBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView jobList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected JobHistoryViewModel viewModel;

    @Bindable
    protected CompletionListener completionListener;

    protected FragmentHistoryJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView jobList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jobList = jobList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable JobHistoryViewModel viewModel);

    @Nullable
    public JobHistoryViewModel getViewModel() {
        return viewModel;
    }
}
