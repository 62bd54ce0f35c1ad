package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.BpjsDetailPresenter;

/**
 * Base binding for a scrolling detail screen whose variable is a BpjsDetailPresenter. Subclasses
 * implement setViewModel.
 */
public abstract class ActivityBpjsDetailTransactionBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public BpjsDetailPresenter viewModel;

    /**
     * titleIcon and toolbarLayout are accepted but not stored, so only four of the six views are
     * reachable through fields.
     */
    public ActivityBpjsDetailTransactionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView footerText
        , android.widget.ScrollView contentScroll
        , android.widget.TextView subtitleText
        , android.widget.ImageView titleIcon
        , android.widget.TextView titleText
        , android.widget.LinearLayout toolbarLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;
        this.contentScroll = contentScroll;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable app.melsato.detail.BpjsDetailPresenter viewModel);

}
