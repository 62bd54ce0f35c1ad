package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BannerViewModel;

/**
 * Banner row with title, subtitle, button label and icon, bound to a BannerViewModel.
 */
public abstract class LayoutAllEmptyStateBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView errorButtonTitleTv;
    // variables
    @Bindable
    public BannerViewModel viewModel;

    /**
     * Three TextView arguments share a type, so titleText, subtitleText and errorButtonTitleTv
     * depend only on their position.
     */
    public LayoutAllEmptyStateBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconView
        , android.widget.TextView errorButtonTitleTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.errorButtonTitleTv = errorButtonTitleTv;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.BannerViewModel viewModel);

}
