/*
 * Abstract binding for a layout with a single LinearLayout container and a bindable
 * HeaderAchievementViewModel. A subclass supplies setViewModel, and getViewModel returns whatever
 * that setter stored in the field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HeaderAchievementViewModel;

/**
 * Single-container binding whose variable is a HeaderAchievementViewModel.
 */
public abstract class LinearContainerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout containerLayout;
    // variables
    @Bindable
    public HeaderAchievementViewModel viewModel;

    public LinearContainerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout containerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }
    public abstract void setViewModel(@Nullable HeaderAchievementViewModel viewModel);

    @Nullable
    public HeaderAchievementViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model.
        return viewModel;
    }
}
