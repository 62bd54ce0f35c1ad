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

import com.dallarel.android.view.topup.detail.DetailHistoryTopupViewModel;

/**
 * Binding of activity_detail_topup_history, one top-up's details with its pay and cancel buttons,
 * bound to a DetailHistoryTopupViewModel. TopupDetailBinding is the layout's implementation.
 */
public abstract class ActivityDetailTopupHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView nominalText;
    @NonNull
    public final TextView payNowButton;
    @NonNull
    public final ImageView detailTopupLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout productPriceLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final TextView feeText;

    @Bindable
    public DetailHistoryTopupViewModel viewModel;

    public ActivityDetailTopupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView nominalText, TextView payNowButton, ImageView detailTopupLayout,
                                             TextView statusText, LinearLayout productPriceLayout, TextView cancelButton,
                                             ScrollView scrollView, View shadowView, TextView feeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nominalText = nominalText;
        this.payNowButton = payNowButton;
        this.detailTopupLayout = detailTopupLayout;
        this.statusText = statusText;
        this.productPriceLayout = productPriceLayout;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.shadowView = shadowView;
        this.feeText = feeText;
    }

    public abstract void setViewModel(@Nullable DetailHistoryTopupViewModel viewModel);

    @Nullable
    public DetailHistoryTopupViewModel getViewModel() {
        return viewModel;
    }
}
