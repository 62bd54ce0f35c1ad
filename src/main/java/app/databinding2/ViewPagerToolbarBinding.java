/*
 * Declares the abstract binding for a category screen with a collapsing toolbar, a search field, a
 * paged banner with a circle indicator and two RecyclerViews, driven by a CategoryListViewModel.
 * The constructor receives the whole layout but keeps seven views under generic names. The app
 * bar, containers, collapsing layout, search hint and search layout are passed in but not stored.
 * A subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CategoryListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallarel.android.customview.WrapContentHeightViewPager;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;

public abstract class ViewPagerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WrapContentHeightViewPager viewPager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EndlessCirclePageIndicator pageIndicator;

    @NonNull
    public final EditText searchEditText;

    /**
     * Holds the argument recyclerview2, while recyclerView holds recyclerview. Both have the same
     * type, so swapping them at the call site compiles and silently exchanges the two lists.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Holds the view passed as searchTextView, not searchHintView, even though both are TextView
     * arguments.
     */
    @NonNull
    public final TextView titleView;

    @Bindable
    public CategoryListViewModel mViewModel;

    public ViewPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, EndlessCirclePageIndicator cirlePagerIndicator
        , ConstraintLayout container, RecyclerView recyclerview, TextView searchHintView
        , CoordinatorLayout root, CollapsingToolbarLayout toolbarLayout
        , EditText toolbarSearchEditText, WrapContentHeightViewPager viewPager
        , ConstraintLayout viewPagerLayout, RecyclerView recyclerview2
        , RelativeLayout searchLayout, TextView searchTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The indicator comes from the argument spelled cirlePagerIndicator. Argument position,
        // not name, decides which view each field gets.
        this.pageIndicator = cirlePagerIndicator;
        this.recyclerView = recyclerview;
        this.searchEditText = toolbarSearchEditText;
        this.viewPager = viewPager;
        this.secondRecyclerView = recyclerview2;
        this.titleView = searchTextView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

}
