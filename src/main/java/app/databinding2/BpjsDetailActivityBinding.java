package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.bpjs.BpjsInquiryViewModel;

/** Views of activity_bpjs_detail (a BPJS bill before payment) and the BpjsInquiryViewModel they bind. */
public abstract class BpjsDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView vaNumberText;
    @NonNull
    public final TextView customerNameText;
    @NonNull
    public final TextView vaKkNumberText;
    @NonNull
    public final TextView participantText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView adminFeeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final AppCompatButton submitButton;
    @Bindable
    protected BpjsInquiryViewModel mViewModel;

    protected BpjsDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView vaNumberText, TextView customerNameText, TextView vaKkNumberText, TextView participantText,
            TextView amountText, TextView adminFeeText, TextView totalText, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vaNumberText = vaNumberText;
        this.customerNameText = customerNameText;
        this.vaKkNumberText = vaKkNumberText;
        this.participantText = participantText;
        this.amountText = amountText;
        this.adminFeeText = adminFeeText;
        this.totalText = totalText;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable BpjsInquiryViewModel viewModel);
}
