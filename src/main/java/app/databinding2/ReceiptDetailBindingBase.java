package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransactionViewModel;

/**
 * Base of ReceiptDetailBinding, the binding of activity_telkom_detail_transaction: the scrolling
 * receipt and the customer's name, on a TransactionViewModel.
 */
public abstract class ReceiptDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final TextView customerNameText;

    @Bindable
    public TransactionViewModel viewModel;

    public ReceiptDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView rootLayout, TextView customerNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.customerNameText = customerNameText;
    }
}
