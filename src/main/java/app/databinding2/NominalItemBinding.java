/*
 * Binds a PpobNominalViewModel to an item layout of a clickable root LinearLayout and three
 * TextViews. setViewModel and slot-0 field changes set bit 0x1 of mDirtyFlags and request a
 * rebind. executeBindings reads the name, price, colors and inactive visibility from the model and
 * writes them to the views. Clicks on the root go through one reused NominalClickHandler to the
 * model's onItemNominalClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PpobNominalViewModel;

public class NominalItemBinding extends NominalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Being null, it makes mapBindings locate views only by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    public NominalClickHandler mAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2 so that the
     * first pass still writes the views.
     */
    public long mDirtyFlags = -1L;

    public NominalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: 0 is the root, 1 the name, 2 the view whose visibility follows
        // inactiveVisibility, and 3 the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NominalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which is used for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Accepts only variable id 27; any other id returns false.
        if (27 == variableId) {
            setViewModel((PpobNominalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PpobNominalViewModel ViewModel) {
        // Registers the model as slot 0 so its notifications reach onFieldChange;
        // notifyPropertyChanged(27) then tells this binding's own listeners.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PpobNominalViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(PpobNominalViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other fields of the model are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceText = null;
        // These starting values are what the views get when the model is null: null texts, color
        // 0, visibility 0, which is View.VISIBLE, and no click listener.
        int viewModelInactiveVisibility = 0;
        PpobNominalViewModel viewModel = this.viewModel;
        java.lang.String viewModelName = null;
        int viewModelAccentColor = 0;
        NominalClickHandler boundValueAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick = null;
        int viewModelTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.inactiveVisibility
                    viewModelInactiveVisibility = viewModel.getInactiveVisibility();
                    // read viewModel.accentColor
                    viewModelAccentColor = viewModel.getAccentColor();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();

                    // The handler is created once and reused; each pass only swaps the model it
                    // points to.
                    if (mAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick == null) {
                        mAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick = new NominalClickHandler();
                    }
                    boundValueAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick = mAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick.bindViewModel(viewModel);
                }
        }
        // Uses the same test as the read step, so every view is written whenever the flags are
        // set. For example, setting a null model sets 0x1, and this block then clears both texts
        // and removes the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(boundValueAppTopupHistoryTopUpItemNominalPresenterBinderOnItemClick);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(viewModelTextColor);
            this.mboundView2.setVisibility(viewModelInactiveVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceText);
            this.mboundView3.setTextColor(viewModelAccentColor);
        }
    }

    // Forwards clicks on the item to the bound view model.
    public static class NominalClickHandler implements android.view.View.OnClickListener{
        public PpobNominalViewModel value;
        /**
         * Returns null for a null model, so the root then gets no listener rather than one whose
         * value field is null.
         */
        public NominalClickHandler bindViewModel(PpobNominalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever model bindViewModel stored last.
            this.value.onItemNominalClick(arg0); 
        }
    }
}
