package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of activity_main: the toolbar, the tab fragments' container and the bottom tabs. */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarLayout;

    @Bindable
    protected app.home.HomeViewModel mViewModel;

    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout fragmentContainer,
            CoordinatorLayout coordinatorLayout, Toolbar toolbar, FrameLayout toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable app.home.HomeViewModel viewModel);

    @Nullable
    public app.home.HomeViewModel getViewModel() {
        return mViewModel;
    }
}
