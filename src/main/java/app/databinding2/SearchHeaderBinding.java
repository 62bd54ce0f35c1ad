/*
 * Abstract binding that receives thirteen views of a category screen but keeps only its SearchView
 * and title TextView, along with a bindable CategoryListViewModel field. Unlike its sibling
 * bindings, it declares no setViewModel, so any setter must come from a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CategoryListViewModel;

public abstract class SearchHeaderBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public CategoryListViewModel viewModel;

    /**
     * Argument order must match the layout's view order, since each view is matched by its
     * position.
     */
    public SearchHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator circleIndicator
        , androidx.constraintlayout.widget.ConstraintLayout sliderContainer
        , androidx.recyclerview.widget.RecyclerView categoryList
        , android.widget.TextView emptyText
        , com.dallarel.android.customview.WrapContentHeightViewPager bannerPager
        , androidx.constraintlayout.widget.ConstraintLayout actionsLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.RelativeLayout searchContainer
        , androidx.appcompat.widget.SearchView searchView
        , android.widget.LinearLayout transferContainer
        , androidx.core.widget.NestedScrollView scrollContainer
        , android.widget.LinearLayout submitLayout
        , android.widget.TextView titleText
        ) {
        // The other eleven views, including both RecyclerViews and the banner pager, are not kept.
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.titleText = titleText;
    }

}
