/*
 * Binds a CategoryListViewModel to a screen whose only data-driven part is a click handler on
 * titleView that calls onSeeMoreCategoryClick. The constructor maps 15 view slots, hands 14 of
 * them to the superclass, keeps the root RelativeLayout itself and schedules a first pass.
 * setViewModel and onViewModelChanged set dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings rebinds the cached listener stub when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallarel.android.customview.WrapContentHeightViewPager;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;
import com.onesignal.R;

import app.viewmodel.CategoryListViewModel;

public class MainBinding extends ViewPagerToolbarBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views and their slots, 2 through 14; each of them is passed to the superclass
        // constructor rather than stored in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.dallarel.android.R.id.main_searchview_et, 3);
        sViewsWithIds.put(com.dallarel.android.R.id.main_category_layout, 4);
        sViewsWithIds.put(com.dallarel.android.R.id.product_rv, 5);
        sViewsWithIds.put(com.dallarel.android.R.id.appbar, 6);
        sViewsWithIds.put(com.dallarel.android.R.id.main_collapsing, 7);
        sViewsWithIds.put(com.dallarel.android.R.id.relativeLayout, 8);
        sViewsWithIds.put(com.dallarel.android.R.id.pager, 9);
        sViewsWithIds.put(com.dallarel.android.R.id.promo_indicator, 10);
        sViewsWithIds.put(com.dallarel.android.R.id.kategori_header_layout, 11);
        sViewsWithIds.put(com.dallarel.android.R.id.label_header, 12);
        sViewsWithIds.put(com.dallarel.android.R.id.kategori_rv, 13);
        sViewsWithIds.put(com.dallarel.android.R.id.product_header_layout, 14);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    public SeeMoreClickListener seeMoreListener;

    @Override
    public void setViewModel(@Nullable CategoryListViewModel ViewModel) {
        // Watches the view model under local field id 0, the one case handled in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same variable id 27 that setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 15-element array, slots 0 through 14, where slot 0 is the root layout kept by
        // this class and slots 2 to 14 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field; titleView, used below, is an inherited field rather than one
        // declared here.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[6]
                , (EndlessCirclePageIndicator) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[12]
                , (CoordinatorLayout) bindings[4]
                , (CollapsingToolbarLayout) bindings[7]
                , (EditText) bindings[3]
                , (WrapContentHeightViewPager) bindings[9]
                , (ConstraintLayout) bindings[14]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[1]
                , (Toolbar) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags of the mapped views are cleared once the views have been located.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the listener state is applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough: it passes the 0x3 test and triggers the same rebind as
                // a view-model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted; other ids return false without changing state.
        if (27 == variableId) {
            setViewModel((CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CategoryListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty; other ids return false and cause no rebind.
     */
    public final boolean onViewModelChanged(CategoryListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
             synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a change during the pass schedules another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeMoreClickListener ViewModelOnSeeMoreCategoryClick = null;
        CategoryListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // The stub is created once and rebound to each new view model instead of being
                // reallocated.
                if (viewModel != null) {
                    // the click listener instance is cached and rebound to the current view model
                    ViewModelOnSeeMoreCategoryClick = seeMoreListener;
                    if (ViewModelOnSeeMoreCategoryClick == null) {
                        ViewModelOnSeeMoreCategoryClick = new SeeMoreClickListener();
                        seeMoreListener = ViewModelOnSeeMoreCategoryClick;
                    }
                    ViewModelOnSeeMoreCategoryClick = ViewModelOnSeeMoreCategoryClick.bind(viewModel);
                }
        }
        // Runs for either bit; with no view model the listener stays null, which removes any
        // earlier handler from titleView.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(ViewModelOnSeeMoreCategoryClick);
        }
    }
    // Listener Stub Implementations
    public static class SeeMoreClickListener implements View.OnClickListener{
        public CategoryListViewModel value;
        public SeeMoreClickListener bind(CategoryListViewModel value) {
            this.value = value;
            // Returns null for a null view model, so titleView has a listener only while one is
            // bound.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onSeeMoreCategoryClick.
            this.value.onSeeMoreCategoryClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
