/*
 * Abstract binding that keeps no view references of its own, only a public UpgradeAccountViewModel
 * variable. Everything beyond the root passed to the base constructor is left to the subclass's
 * setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.upgrade.UpgradeAccountViewModel;

public abstract class LoaderBinding extends ViewDataBinding {
    @Bindable
    public UpgradeAccountViewModel viewModel;

    public LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setViewModel(@Nullable UpgradeAccountViewModel viewModel);
}
