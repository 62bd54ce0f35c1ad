/*
 * Declares the abstract binding for a transaction-receipt screen driven by a PpobReceiptPresenter.
 * The constructor receives the layout's views and keeps four text views and the scroll view under
 * generic field names. The receipt-code view, share image and top layout are passed in but not
 * kept. A subclass implements setViewModel.
 */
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

import app.melsato.detail.PpobReceiptPresenter;

public abstract class ActivityPlnDetailTransactionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public PpobReceiptPresenter mViewModel;

    public ActivityPlnDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView customerNumberView, TextView customerNumberTextView
        , ScrollView scrollView, TextView receiptCodeView, TextView receiptTextView
        , ImageView share, TextView showButton, LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are filled from differently named arguments: titleView takes
        // customerNumberView, subtitleView takes customerNumberTextView, priceView takes
        // receiptTextView and detailView takes showButton. Because most of these arguments share
        // the TextView type, swapping two of them at the call site still compiles but puts the
        // wrong view in a field.
        this.titleView = customerNumberView;
        this.subtitleView = customerNumberTextView;
        this.scrollView = scrollView;
        this.priceView = receiptTextView;
        this.detailView = showButton;
    }
    public abstract void setViewModel(@Nullable PpobReceiptPresenter viewModel);

}
