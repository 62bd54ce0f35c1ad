package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.BasicBillPresenter;

/**
 * Base binding for a scrollable detail page. It exposes the title, scroll, body and footer views
 * as fields.
 */
public abstract class ActivityPgnDetailTransactionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @Bindable
    public BasicBillPresenter detailViewModel;

    /**
     * iconView and actionLayout are passed between the body and footer arguments.
     */
    public ActivityPgnDetailTransactionBinding(Object bindingComponent, View root, int localFieldCount,
        TextView titleText, ScrollView contentScroll, TextView bodyText, ImageView iconView,
        TextView footerText, LinearLayout actionLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentScroll = contentScroll;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public abstract void setDetailViewModel(@Nullable BasicBillPresenter detailViewModel);
}
