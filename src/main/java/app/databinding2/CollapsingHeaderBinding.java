/*
 * Declares the view references of a screen with a collapsing app bar, a paged photo strip with a
 * circle page indicator, a list and a toolbar, plus a TvViewModel variable. The constructor copies
 * each passed view into a final field. The concrete subclass must implement setModel to push the
 * model into those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallarel.android.customview.ControllableAppBarLayout;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;

import app.order.detail.TvViewModel;

/**
 * Views of a collapsing header screen bound to a TvViewModel. The toolbarContainer
 * argument is accepted but not stored.
 */
public abstract class CollapsingHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final EndlessCirclePageIndicator pageIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public TvViewModel model;

    /**
     * Arguments are bound by position only. Four of them are TextViews, so swapping two would
     * still compile and would silently bind the wrong view to a field.
     */
    public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ControllableAppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView collapsingSubtitle, CollapsingToolbarLayout collapsingToolbar, TextView collapsingTitle, EndlessCirclePageIndicator pageIndicator, ViewPager photoList, RecyclerView recyclerView, RelativeLayout toolbarContainer, TextView secondarySubtitle, TextView secondaryTitle, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        // titleView is taken from the collapsingSubtitle argument, and subtitleView, two lines
        // down, from collapsingTitle; keep this pairing in mind when reading code that uses either
        // field.
        this.titleView = collapsingSubtitle;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleView = collapsingTitle;
        this.pageIndicator = pageIndicator;
        this.viewPager = photoList;
        this.recyclerView = recyclerView;
        // secondaryText holds the secondarySubtitle argument and tertiaryText holds
        // secondaryTitle.
        this.secondaryText = secondarySubtitle;
        this.tertiaryText = secondaryTitle;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable TvViewModel model);
}
