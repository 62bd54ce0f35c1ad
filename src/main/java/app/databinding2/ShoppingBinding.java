/*
 * Binds a shopping screen layout to a CategoryListViewModel by wiring two click targets to it:
 * taps on searchView go to onSearchViewClick, and taps on titleText go to onSeeMoreCategoryClick.
 * Setting the model or a model property change sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings rebuilds both listeners whenever either bit is present. The two nested handler
 * classes are created once, cached in fields, and pointed at the current model on each pass rather
 * than replaced.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
import com.dallarel.android.customview.WrapContentHeightViewPager;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;

import app.viewmodel.CategoryListViewModel;

public class ShoppingBinding extends SearchHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, searchView and titleText take indexes 0 to 2; every other view listed here is
        // found by id and given an index from 3 to 13.
        sViewsWithIds.put(R.id.shopping_content_layout, 3);
        sViewsWithIds.put(R.id.searchview_layout, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(2131362375, 7);
        sViewsWithIds.put(R.id.kategori_header_layout, 8);
        sViewsWithIds.put(R.id.label_header, 9);
        sViewsWithIds.put(R.id.kategori_rv, 10);
        sViewsWithIds.put(R.id.product_header_layout, 11);
        sViewsWithIds.put(R.id.product_rv, 12);
        sViewsWithIds.put(R.id.shopping_search_layout, 13);
    }

    /**
     * Bit 0x1 means the model was set or changed, and bit 0x2 means a full refresh. It starts with
     * all bits set until the constructor's invalidateAll stores 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Kept across passes so the same handler objects are reused; each pass only swaps the model
     * they point at.
     */
    public SearchClickHandler searchClickListener;
    public SeeMoreClickHandler seeMoreClickListener;

    public ShoppingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 views are mapped, indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ShoppingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the model.
        super(bindingComponent, root, 1
                , (EndlessCirclePageIndicator) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[9]
                , (WrapContentHeightViewPager) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (RelativeLayout) bindings[5]
                , (SearchView) bindings[1]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 0x3, so a refresh alone rebuilds both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((app.viewmodel.CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.viewmodel.CategoryListViewModel viewModel) {
        // Slot 0 now tracks this model; its later property changes come back through
        // onViewModelChanged as bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
     * Only fieldId 0 sets the bit; other field ids are ignored and return false.
     */
    public final boolean onViewModelChanged(CategoryListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeMoreClickHandler androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSeeMoreEventHandler = null;
        CategoryListViewModel viewModel = this.viewModel;

        SearchClickHandler androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSearchEventHandler = null;
        // With a null model both locals stay null, so the block below clears the listeners on
        // searchView and titleText. For example, after setViewModel(null) the flags are 0x1, the
        // mask matches, and both views lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModel != null){
                        if(searchClickListener == null){
                            searchClickListener = new SearchClickHandler();
                        }
                        androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSearchEventHandler = searchClickListener.bindViewModel(viewModel);

                        if(seeMoreClickListener == null){
                            seeMoreClickListener = new SeeMoreClickHandler();
                        }
                        androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSeeMoreEventHandler = seeMoreClickListener.bindViewModel(viewModel);
                    }
        }
        // Same mask as the block above, so listeners are applied in the same pass that builds
        // them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchView.setOnClickListener(androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSearchEventHandler);
            this.titleText.setOnClickListener(androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListenerSeeMoreEventHandler);
        }
    }
    /**
     * onClick uses whatever model bindViewModel stored last.
     */
    public static class SearchClickHandler implements View.OnClickListener{
        public CategoryListViewModel viewModel;
        @Override
        public void onClick(View view) {
            this.viewModel.onSearchViewClick(view);
        }
        /**
         * Stores the model and returns this, or null when the model is null.
         */
        public SearchClickHandler bindViewModel(CategoryListViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
    public static class SeeMoreClickHandler implements View.OnClickListener{
        public CategoryListViewModel viewModel;
        public SeeMoreClickHandler bindViewModel(CategoryListViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSeeMoreCategoryClick(view);
        }
    }
}
