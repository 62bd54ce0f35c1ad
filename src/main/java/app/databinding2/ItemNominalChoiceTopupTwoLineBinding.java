package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topup.nominal.TwoLineItemViewModel;

/**
 * Binding of item_nominal_choice_topup_two_line, an amount and its total with fee, bound to a
 * TwoLineItemViewModel. ItemNominalChoiceTopupTwoLineBindingImpl is the layout's implementation.
 */
public abstract class ItemNominalChoiceTopupTwoLineBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView totalAmountText;

    @Bindable
    public TwoLineItemViewModel viewModel;

    public ItemNominalChoiceTopupTwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout itemLayout, TextView amountText, TextView totalAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.amountText = amountText;
        this.totalAmountText = totalAmountText;
    }

    public abstract void setViewModel(@Nullable TwoLineItemViewModel viewModel);

    @Nullable
    public TwoLineItemViewModel getViewModel() {
        return viewModel;
    }
}
