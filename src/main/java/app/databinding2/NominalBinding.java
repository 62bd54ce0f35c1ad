package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PpobNominalViewModel;

/** A game voucher nominal row (item_voucher_game_nominal) and the PpobNominalViewModel it binds. */
public abstract class NominalBinding extends ViewDataBinding {
    @Bindable
    protected PpobNominalViewModel viewModel;

    protected NominalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public PpobNominalViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PpobNominalViewModel viewModel);
}
