package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawSuccessCardViewModel;

/**
 * Binding of layout_withdraw_success, the agent withdrawal's success card, bound to a
 * WithdrawSuccessCardViewModel. CardBinding is the layout's implementation.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardAction;

    @Bindable
    public WithdrawSuccessCardViewModel cardViewModel;

    public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView cardImage, TextView cardAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.cardAction = cardAction;
    }

    public abstract void setCardViewModel(@Nullable WithdrawSuccessCardViewModel cardViewModel);
}
