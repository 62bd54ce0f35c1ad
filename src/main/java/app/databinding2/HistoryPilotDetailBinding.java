package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.jobsubmission.detail.JobSubmissionViewModel;

/**
 * The binding of activity_history_pilot_detail as HistoryPilotDetailActivity sees it;
 * ProjectDetailBinding implements it.
 */
public abstract class HistoryPilotDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final TextView errorMessageView;
    @NonNull
    public final ImageView errorIconIv;
    @NonNull
    public final TextView errorTitleTv;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView feeView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView pilotFeeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout toolbarLayout;

    @Bindable
    protected JobSubmissionViewModel mViewModel;

    protected HistoryPilotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, RecyclerView recyclerView, TextView errorTitle, TextView errorMessageView,
            ImageView errorIconIv, TextView errorTitleTv, TextView locationView, RelativeLayout headerLayout,
            TextView feeView, TextView statusView, TextView pilotFeeView, TextView nameView,
            SwipeRefreshLayout refreshLayout, FrameLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.errorTitle = errorTitle;
        this.errorMessageView = errorMessageView;
        this.errorIconIv = errorIconIv;
        this.errorTitleTv = errorTitleTv;
        this.locationView = locationView;
        this.headerLayout = headerLayout;
        this.feeView = feeView;
        this.statusView = statusView;
        this.pilotFeeView = pilotFeeView;
        this.nameView = nameView;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable JobSubmissionViewModel viewModel);

    @Nullable
    public JobSubmissionViewModel getViewModel() {
        return mViewModel;
    }
}
