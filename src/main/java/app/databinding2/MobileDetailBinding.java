package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.PostpaidReceiptPresenter;

/** Views of activity_mobile_detail_transaction (a phone credit, data or postpaid receipt). */
public abstract class MobileDetailBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView brandIcon;
    @NonNull
    public final TextView skuNameText;
    @NonNull
    public final TextView msisdnText;
    @NonNull
    public final TextView customerNameText;
    @NonNull
    public final TextView transactionIdText;
    @NonNull
    public final TextView paymentMethodText;
    @NonNull
    public final TextView adminFeeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final AppCompatButton moreInfoButton;
    @Bindable
    protected PostpaidReceiptPresenter mViewModel;

    protected MobileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView scrollView, ImageView brandIcon, TextView skuNameText, TextView msisdnText,
            TextView customerNameText, TextView transactionIdText, TextView paymentMethodText,
            TextView adminFeeText, TextView totalText, AppCompatButton moreInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.brandIcon = brandIcon;
        this.skuNameText = skuNameText;
        this.msisdnText = msisdnText;
        this.customerNameText = customerNameText;
        this.transactionIdText = transactionIdText;
        this.paymentMethodText = paymentMethodText;
        this.adminFeeText = adminFeeText;
        this.totalText = totalText;
        this.moreInfoButton = moreInfoButton;
    }

    public abstract void setViewModel(@Nullable PostpaidReceiptPresenter viewModel);
}
