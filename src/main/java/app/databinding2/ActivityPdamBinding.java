package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.pdam.PdamProductListViewModel;

/** Views of activity_pdam (the water company list) and the PdamProductListViewModel they bind. */
public abstract class ActivityPdamBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout errorView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected PdamProductListViewModel model;

    protected ActivityPdamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout errorView, TextView messageView, LinearLayout contentView, TextView titleView,
            ProgressBar progressView, RecyclerView productList, AppCompatButton retryButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.messageView = messageView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.productList = productList;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable PdamProductListViewModel model);
}
