/*
 * Abstract binding for a home screen layout. It keeps seven views: two LinearLayouts, two
 * RecyclerViews, a ViewPager with its LinePageIndicator, and a SwipeRefreshLayout. It also holds a
 * bindable HomeViewModel. setViewModel is abstract, so a subclass decides how the model reaches
 * these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.customview.LinePageIndicator;

import app.home2.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ViewPager tabPager;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final LinePageIndicator pageIndicator;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // variables
    @Bindable
    public HomeViewModel viewModel;

    /**
     * Ten views are passed in, but itemTitle, searchContainer and emptyText are not stored, so no
     * caller can reach them through this binding's fields.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView itemTitle
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.viewpager.widget.ViewPager tabPager
        , android.widget.LinearLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout searchContainer
        , androidx.recyclerview.widget.RecyclerView secondList
        , android.widget.TextView emptyText
        , com.dallarel.android.customview.LinePageIndicator pageIndicator
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.tabPager = tabPager;
        this.headerLayout = headerLayout;
        this.secondList = secondList;
        this.pageIndicator = pageIndicator;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable app.home2.HomeViewModel viewModel);

}
