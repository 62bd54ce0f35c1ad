package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.view.drone.job.detail.ProjectDetailViewModel;

/**
 * The binding of activity_project_detail as ProjectDetailActivity sees it; ActivityProjectDetailBindingImpl
 * implements it. The status frame is passed in but not kept.
 */
public abstract class ProjectDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView applyBtn;
    @NonNull
    public final TextView csBtn;
    @NonNull
    public final RecyclerView infoRv;
    @NonNull
    public final TextView retryBtn;
    @NonNull
    public final TextView errorMessageText;
    @NonNull
    public final ImageView errorIconIv;
    @NonNull
    public final TextView errorTitleTv;
    @NonNull
    public final TextView feeTv;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView jobNameTv;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final FrameLayout imagesLayout;
    @NonNull
    public final RecyclerView mediaRv;
    @NonNull
    public final TextView pilotFeeLabel;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected ProjectDetailViewModel viewModel;

    protected ProjectDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, TextView applyBtn, TextView csBtn, RecyclerView infoRv,
            TextView retryBtn, TextView errorMessageText, ImageView errorIconIv, TextView errorTitleTv,
            TextView feeTv, RelativeLayout headerLayout, TextView statusText, TextView jobNameTv,
            TextView addressText, FrameLayout imagesLayout, RecyclerView mediaRv, TextView pilotFeeLabel,
            FrameLayout statusFrame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.applyBtn = applyBtn;
        this.csBtn = csBtn;
        this.infoRv = infoRv;
        this.retryBtn = retryBtn;
        this.errorMessageText = errorMessageText;
        this.errorIconIv = errorIconIv;
        this.errorTitleTv = errorTitleTv;
        this.feeTv = feeTv;
        this.headerLayout = headerLayout;
        this.statusText = statusText;
        this.jobNameTv = jobNameTv;
        this.addressText = addressText;
        this.imagesLayout = imagesLayout;
        this.mediaRv = mediaRv;
        this.pilotFeeLabel = pilotFeeLabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ProjectDetailViewModel viewModel);

    @Nullable
    public ProjectDetailViewModel getViewModel() {
        return viewModel;
    }
}
