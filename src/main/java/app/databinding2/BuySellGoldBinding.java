package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.GoldConverterViewModel;

/**
 * The gold buy and sell form: the amount typed into inputText is converted by the
 * GoldConverterViewModel variable named viewModel.
 */
public abstract class BuySellGoldBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputText;
    @Bindable
    protected GoldConverterViewModel mViewModel;

    public BuySellGoldBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
    }

    public abstract void setViewModel(@Nullable GoldConverterViewModel viewModel);

    @Nullable
    public GoldConverterViewModel getViewModel() {
        return mViewModel;
    }
}
