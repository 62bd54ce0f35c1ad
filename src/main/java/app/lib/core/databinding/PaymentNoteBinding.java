package app.lib.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.qr.amount.AmountViewModel;

/**
 * Base of activity_payment_note's binding: the note field, its counter and the save button, bound
 * to an AmountViewModel.
 */
public abstract class PaymentNoteBinding extends ViewDataBinding {
    @NonNull
    public final EditText labelTextEt;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView processBtn;
    @Bindable
    public AmountViewModel viewModel;

    public PaymentNoteBinding(Object bindingComponent, View root, int localFieldCount, EditText labelTextEt, TextView counterText, TextView processBtn) {
        super(bindingComponent, root, localFieldCount);
        this.labelTextEt = labelTextEt;
        this.counterText = counterText;
        this.processBtn = processBtn;
    }

    public abstract void setViewModel(@Nullable AmountViewModel viewModel);

    @Nullable
    public AmountViewModel getViewModel() {
        return viewModel;
    }
}
