package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.gold.history.EmptyStateViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * The gold transaction history's buy and sell tabs over their pager, with an EmptyStateViewModel
 * variable named viewModel.
 */
public abstract class FragmentGoldTransactionBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    protected EmptyStateViewModel mViewModel;

    public FragmentGoldTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View shadowView, TabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public abstract void setViewModel(@Nullable EmptyStateViewModel viewModel);

    @Nullable
    public EmptyStateViewModel getViewModel() {
        return mViewModel;
    }
}
