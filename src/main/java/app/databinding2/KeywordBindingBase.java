package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.KeywordViewModel;

/** Binding of item_search_history_keyword: one keyword row bound to a KeywordViewModel. */
public abstract class KeywordBindingBase extends ViewDataBinding {
    @Bindable
    public KeywordViewModel viewModel;

    public KeywordBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable KeywordViewModel item);

    @Nullable
    public KeywordViewModel getViewModel() {
        return viewModel;
    }
}
