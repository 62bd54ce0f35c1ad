package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.gold.converter.GoldConverterViewModel;

/**
 * The gold buy or sell summary before the PIN, bound to a GoldConverterViewModel variable named
 * viewModel.
 */
public abstract class BuySellConfirmationBinding extends ViewDataBinding {
    @Bindable
    protected GoldConverterViewModel mViewModel;

    public BuySellConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GoldConverterViewModel viewModel);

    @Nullable
    public GoldConverterViewModel getViewModel() {
        return mViewModel;
    }
}
