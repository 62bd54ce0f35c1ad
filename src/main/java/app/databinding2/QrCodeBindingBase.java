package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.agentcash.WithdrawAgentCashViewModel;

/**
 * Binding of fragment_withdraw_agent_cash, where the agent scans or types the customer's
 * withdrawal code, bound to a WithdrawAgentCashViewModel. QrCodeBinding is the layout's
 * implementation.
 */
public abstract class QrCodeBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView phoneBookImage;
    @NonNull
    public final EditText inputText;

    @Bindable
    public WithdrawAgentCashViewModel viewModel;

    public QrCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView phoneBookImage, EditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneBookImage = phoneBookImage;
        this.inputText = inputText;
    }

    public abstract void setViewModel(@Nullable WithdrawAgentCashViewModel viewModel);
}
