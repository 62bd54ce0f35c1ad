/*
 * Binds a home screen layout to a HomeViewModel: text and visibility values read from the model
 * are pushed into the views, and three clickable views hand taps back to the model. setViewModel
 * and the observable callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes and clears those bits and updates just the views whose mask matches. There are three
 * observed slots, each owning one bit: 0 for the balance-text field, 1 for the model itself and 2
 * for the drone-visibility field, with 0x8 kept for a full refresh. Each clickable view gets an
 * ItemClickListener built with this binding as its callback, and onItemClick reads the current
 * model at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.R;
import com.dallarel.android.customview.LinePageIndicator;

import app.home2.HomeViewModel;
import app.listener.ItemClickListener;

public class PremiumHomeBinding extends FragmentHomeBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id here gets a fixed slot, 11 to 17, in the array built by mapBindings; the
        // constructor reads those slots by number, so moving one needs the matching cast moved
        // too.
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.slider_indicator, 12);
        sViewsWithIds.put(R.id.main_menu_rv, 13);
        sViewsWithIds.put(R.id.premium_header_layout, 14);
        sViewsWithIds.put(R.id.label_header, 15);
        sViewsWithIds.put(R.id.textView25, 16);
        sViewsWithIds.put(R.id.premium_job_rv, 17);
    }

    /**
     * Bit 0x1 means the balance-text field changed, 0x2 the model or one of its properties, 0x4
     * the drone-visibility field, and 0x8 a full refresh. It starts with all bits set until the
     * constructor's invalidateAll stores 0x8.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mSeeAllListener;
    @Nullable
    public final View.OnClickListener mMoreListener;
    @Nullable
    public final View.OnClickListener mHeaderListener;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textSeeAll;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final RelativeLayout layoutPremium;
    @NonNull
    public final View viewFooter;

    public PremiumHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 18 views, indexes 0 to 17, and hands them to the second constructor, which
        // casts each slot to its expected widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public PremiumHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 to 2) used by updateRegistration and
        // onFieldChange; the casts pass the shared views to FragmentHomeBinding in the order its
        // constructor takes them.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[4]
                , (TextView) bindings[15]
                , (RecyclerView) bindings[13]
                , (ViewPager) bindings[11]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[14]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[16]
                , (LinePageIndicator) bindings[12]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);
        this.textTitle = (TextView) bindings[2];
        this.textTitle.setTag(null);
        this.textSubtitle = (TextView) bindings[3];
        this.textSubtitle.setTag(null);
        this.textSeeAll = (TextView) bindings[5];
        this.textSeeAll.setTag(null);
        this.textHeader = (TextView) bindings[7];
        this.textHeader.setTag(null);
        this.layoutPremium = (RelativeLayout) bindings[8];
        this.layoutPremium.setTag(null);
        this.viewFooter = (View) bindings[9];
        this.viewFooter.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mSeeAllListener = new ItemClickListener(this, 2);
        mMoreListener = new ItemClickListener(this, 3);
        mHeaderListener = new ItemClickListener(this, 1);
        // Runs last so that the first pass sees every field and listener assigned; it schedules
        // binding of all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is inside every mask in executeBindings, so this one
            // bit refreshes all views and is also the only bit that attaches the click listeners.
            mDirtyFlags = 0x8L;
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
            setViewModel((app.home2.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.home2.HomeViewModel viewModel) {
        // Moves slot 1 to the new model so its property changes reach onViewModelChanged, which
        // sets the same bit 0x2 as this method.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 27 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the balance text, 1 the
        // model, 2 the drone visibility. True means a bit was set and a rebind is wanted; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((HomeViewModel) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the balance text dirty; any other field id leaves the flags untouched
     * and reports no change.
     */
    public final boolean onTitleChanged(ObservableField<String> viewModelBalanceText, int fieldId) {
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
    /**
     * Bit 0x2 sits in masks 0xa, 0xb and 0xe, so a model change re-reads every value taken from
     * it.
     */
    public final boolean onViewModelChanged(HomeViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0xe, so a drone-visibility change touches layoutPremium alone.
     */
    public final boolean onCountChanged(ObservableInt viewModelDroneVisibilityObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive while views are
        // updating set new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGamificationText = null;
        int viewModelDroneVisibility = 0;
        int viewModelGamificationVisibility = 0;
        String viewModelBalanceTextGet = null;
        int viewModelDroneVisibilityObservableGet = 0;
        HomeViewModel viewModel = this.viewModel;
        String viewModelBalanceText = null;
        ObservableField<String> viewModelBalanceTextObservable = null;
        ObservableInt viewModelDroneVisibilityObservable = null;

        // 0xf covers every bit, so nothing is read when the flags are zero.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8|0x2|0x1: the balance text is re-read on a full refresh, on a new model, or
            // when the field itself fires. For example, if only the field fired, flags are 0x1:
            // 0x1 & 0xb is nonzero while 0x1 & 0xa and 0x1 & 0xe are zero, so only textHeader is
            // rewritten.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.balanceText
                    viewModelBalanceTextObservable = viewModel.getBalanceText();
                }
                // Registering here keeps slot 0 on the current model's field; with no model the
                // values stay at their defaults, null text and 0, which setVisibility treats as
                // VISIBLE.
                updateRegistration(0, viewModelBalanceTextObservable);
                if (viewModelBalanceTextObservable != null) {
                    viewModelBalanceText = viewModelBalanceTextObservable.get();
                }
            }
            // 0xa = 0x8|0x2: these plain getters are not observed, so they are re-read only on a
            // full refresh or when the model itself reports a change.
            if ((dirtyFlags & 0xaL) != 0) {


                if (viewModel != null) {


                    // read viewModel.gamificationText
                    viewModelGamificationText = viewModel
                            .getGamificationText();
                    // read viewModel.droneVisibility
                    viewModelDroneVisibility = viewModel
                            .getDroneVisibility();
                    // read viewModel.gamificationVisibility
                    viewModelGamificationVisibility = viewModel
                            .getGamificationVisibility();
                    // read viewModel.formattedBalance
                    viewModelBalanceTextGet = viewModel
                            .getFormattedBalance();
                }
            }
            // 0xe = 0x8|0x4|0x2: the drone observable is fetched again and re-registered in slot 2
            // when the model changes, and its value is read again when it fires.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.droneVisibilityObservable
                    viewModelDroneVisibilityObservable = viewModel
                            .getDroneVisibilityObservable();
                }
                updateRegistration(2, viewModelDroneVisibilityObservable);


                if (viewModelDroneVisibilityObservable != null) {
                    // read viewModel.droneVisibilityObservable.get()
                    viewModelDroneVisibilityObservableGet = viewModelDroneVisibilityObservable
                            .get();
                }
            }
        }
        // Listeners are attached only on a full refresh; because they reach this.viewModel at tap
        // time, swapping the model needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mSeeAllListener);
            this.layoutContainer.setOnClickListener(mHeaderListener);
            this.headerLayout.setOnClickListener(mMoreListener);
        }
        // One drone-visibility value drives layoutContainer, dividerView and viewFooter together.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutContainer.setVisibility(viewModelDroneVisibility);
            this.dividerView.setVisibility(viewModelDroneVisibility);
            this.textTitle.setVisibility(viewModelGamificationVisibility);
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelGamificationText);
            TextViewBindingAdapter.setText(this.textSeeAll, viewModelBalanceTextGet);
            this.viewFooter.setVisibility(viewModelDroneVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textHeader, viewModelBalanceText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.layoutPremium.setVisibility(viewModelDroneVisibilityObservableGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        HomeViewModel viewModel;
        // An id other than 1, 2 or 3 does nothing, and a null model turns a matching tap into a
        // no-op.
        switch(position) {
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {

                    viewModel.openTopup();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {

                    viewModel.openPoinku();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {

                    viewModel.showGamificationData();
                }
                break;
            }
        }
    }
}
