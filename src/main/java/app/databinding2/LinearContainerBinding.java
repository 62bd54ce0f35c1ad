package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AchievementViewModel2;

/**
 * Single-container binding whose variable is an AchievementViewModel2.
 */
public abstract class LinearContainerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout containerLayout;
    // variables
    @Bindable
    public AchievementViewModel2 viewModel;

    public LinearContainerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout containerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }
    public abstract void setViewModel(@Nullable AchievementViewModel2 viewModel);

    @Nullable
    public AchievementViewModel2 getViewModel() {
        return viewModel;
    }
}
