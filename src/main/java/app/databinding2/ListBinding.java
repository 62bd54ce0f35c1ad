/*
 * Declares the abstract binding for a layout whose content is one LinearLayout container, driven
 * by a SubtotalViewModel. The model is held in a public @Bindable field. A getter reads it back,
 * and a subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.SubtotalViewModel;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @Bindable public SubtotalViewModel mViewModel;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setViewModel(@Nullable SubtotalViewModel viewModel);
    /**
     * Returns null until setViewModel has stored a model.
     */
    public @Nullable SubtotalViewModel getViewModel() { return mViewModel; }

}
