/*
 * Abstract binding for an item layout with one LinearLayout container and a bindable
 * PpobItemViewModel. A subclass implements setViewModel, and getViewModel reads the field back.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PpobItemViewModel;

public abstract class LinearItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout containerLayout;
    // variables
    @Bindable
    public PpobItemViewModel viewModel;

    public LinearItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout containerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }
    public abstract void setViewModel(@Nullable PpobItemViewModel viewModel);

    @Nullable
    public PpobItemViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model.
        return viewModel;
    }
}
