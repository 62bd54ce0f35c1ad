package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawResultViewModel;

/**
 * Icon and label with a WithdrawResultViewModel variable. No setViewModel is declared in this
 * base.
 */
public abstract class LayoutWithdrawAgentSuccessBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    // variables
    @Bindable
    public WithdrawResultViewModel viewModel;

    public LayoutWithdrawAgentSuccessBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
