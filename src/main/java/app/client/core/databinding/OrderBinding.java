package app.client.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.drone.DronePilotChecker;

import com.google.android.material.tabs.TabLayout;

/** Binding of fragment_order: the order tabs and their pages, bound to the pilot check. */
public abstract class OrderBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    public DronePilotChecker viewModel;

    public OrderBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabs, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    public abstract void setViewModel(@Nullable DronePilotChecker viewModel);
}
