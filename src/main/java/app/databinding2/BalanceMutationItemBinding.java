package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BalanceItemViewModel;

/**
 * Binding of item_list_balance_mutation, one row of the balance history, bound to a
 * BalanceItemViewModel. ItemListBalanceMutationBinding is the layout's implementation.
 */
public abstract class BalanceMutationItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView amountText;

    @Bindable
    public BalanceItemViewModel viewModel;

    public BalanceMutationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout rootLayout, TextView descriptionText, TextView dateText,
                                      TextView noteText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.amountText = amountText;
    }

    public abstract void setViewModel(@Nullable BalanceItemViewModel viewModel);

    @Nullable
    public BalanceItemViewModel getViewModel() {
        return viewModel;
    }
}
