/*
 * Binds a voucher brand list screen to a PpobGameVoucherViewModel in both directions: observable
 * fields on the model set the visibility and text of the views, and edits typed into searchInput
 * are written back to the model's phoneNumber field. Eight observable slots, 0 to 7, each own one
 * dirty bit from 0x1 to 0x80, and 0x100 is the full-refresh bit set by invalidateAll. setViewModel
 * and the on…Changed callbacks only set bits and request a rebind; executeBindings takes the bits,
 * re-reads and re-registers the fields whose masks match, then updates the views. actionButton
 * gets an ItemClickListener whose callback, onItemClick, calls retry, while imageButton taps go
 * through VoucherBrandClickHandler to onContactClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import app.listener.ItemClickListener;
import app.viewmodel.PpobGameVoucherViewModel;

public class VoucherBrandBinding extends ListScreenBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 12 to 14 are found by id and passed on to ListScreenBinding.
        sViewsWithIds.put(R.id.logoHeaderVoucherBrand, 12);
        sViewsWithIds.put(R.id.titleVoucherBrand, 13);
        sViewsWithIds.put(R.id.voucher_rv, 14);
    }

    /**
     * Bits by slot: 0x1 productListVisibility, 0x2 phoneNumber, 0x4 resultVisibility, 0x8
     * nominalListVisibility, 0x10 loadingVisibility3, 0x20 emptyMessage, 0x40 the model, 0x80
     * title; 0x100 is a full refresh. It starts fully set until invalidateAll stores 0x100.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mClickListener;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final TextView titleView;

    /**
     * Created on the first pass that has a model and reused afterwards; each later pass only
     * points it at the current model.
     */
    public VoucherBrandClickHandler clickHandler;
    // writes the search input's text back into viewModel.searchText
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the watcher installed in executeBindings reports an edit; if there is no
            // model, or its phoneNumber field is null, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(searchInput);
            PpobGameVoucherViewModel boundViewModel = viewModel;
            if (boundViewModel != null) {
                ObservableField<String> searchText = boundViewModel.phoneNumber;
                if (searchText != null) {
                    // Setting the field fires slot 1, which sets bit 0x2 and rebinds searchInput
                    // with the same text; TextViewBindingAdapter.setText skips text that already
                    // matches, so the round trip ends there.
                    searchText.set(text);
                }
            }
        }
    };

    public VoucherBrandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 views are mapped, indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public VoucherBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[12]
                , (AutoCompleteTextView) bindings[3]
                , (RelativeLayout) bindings[8]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[14]
        );
        this.rootPanel.setTag(null);
        this.titleText.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutLeft = (LinearLayout) bindings[1];
        this.layoutLeft.setTag(null);
        this.layoutRight = (LinearLayout) bindings[2];
        this.layoutRight.setTag(null);
        this.imageButton = (ImageView) bindings[4];
        this.imageButton.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.layoutEmpty = (LinearLayout) bindings[6];
        this.layoutEmpty.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.searchInput.setTag(null);
        this.toolbarPanel.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask below, so this one bit refreshes all views and is the only
            // bit that installs the text watcher and the actionButton listener.
            mDirtyFlags = 0x100L;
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
            setViewModel((app.viewmodel.PpobGameVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PpobGameVoucherViewModel viewModel) {
        // Slot 6 follows the new model; 0x40 is in every field mask, so a new model re-fetches and
        // re-registers all seven fields on the next pass.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 productListVisibility, 1 phoneNumber,
        // 2 resultVisibility, 3 nominalListVisibility, 4 loadingVisibility3, 5 emptyMessage, 6
        // model, 7 title. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onLabelChanged((ObservableInt) object, fieldId);
            case 4 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onViewModelChanged((PpobGameVoucherViewModel) object, fieldId);
            case 7 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its slot's bit only for fieldId 0 and otherwise returns false; this
     * one, for slot 0, sets 0x1.
     */
    public final boolean onFlagChanged(ObservableInt viewModelProductListVisibility, int fieldId) {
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
    public final boolean onTextChanged(ObservableField<String> viewModelSearchText, int fieldId) {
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
    public final boolean onVisibilityChanged(ObservableInt viewModelRootVisibility, int fieldId) {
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
    public final boolean onLabelChanged(ObservableInt viewModelNominalListVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCountChanged(ObservableInt viewModelLoadingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a model property change redoes the same work as
     * assigning a new model.
     */
    public final boolean onViewModelChanged(PpobGameVoucherViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes made during the bind set bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProductListVisibility = 0;
        int viewModelRootVisibility = 0;
        String viewModelSubtitle = null;
        String viewModelSearchText = null;
        String viewModelTitle = null;
        int viewModelNominalListVisibility = 0;
        int viewModelLoadingVisibility = 0;
        PpobGameVoucherViewModel viewModel = this.viewModel;

        VoucherBrandClickHandler androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListener = null;
        // 0x1ff is every bit; each inner block then tests its own slot bit plus 0x40 and 0x100.
        // For example, if only the title field fires, flags are 0x80, which matches 0x1c0 alone,
        // so only titleView is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableInt viewModelProductListVisibilityObservable = null;
                if (viewModel != null) {
                    // read viewModel.productListVisibility
                    viewModelProductListVisibilityObservable = viewModel
                            .getProductListVisibility();
                }
                // Registering in the same block keeps slot 0 on the current model's field; with no
                // model the slot gets null and the value stays 0, which setVisibility treats as
                // VISIBLE.
                updateRegistration(0, viewModelProductListVisibilityObservable);
                if (viewModelProductListVisibilityObservable != null) {
                    viewModelProductListVisibility = viewModelProductListVisibilityObservable
                            .get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableField<String> viewModelSearchTextObservable = null;
                // The search text comes from the model's public phoneNumber field, the same field
                // textChangeListener writes to.
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchTextObservable = viewModel.phoneNumber;
                }
                updateRegistration(1, viewModelSearchTextObservable);
                if (viewModelSearchTextObservable != null) {
                    viewModelSearchText = viewModelSearchTextObservable
                            .get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableInt viewModelRootVisibilityObservable = null;
                // Read from the public resultVisibility field; the value ends up on rootPanel.
                if (viewModel != null) {
                    // read viewModel.rootVisibility
                    viewModelRootVisibilityObservable = viewModel.resultVisibility;
                }
                updateRegistration(2, viewModelRootVisibilityObservable);
                if (viewModelRootVisibilityObservable != null) {
                    viewModelRootVisibility = viewModelRootVisibilityObservable
                            .get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableInt viewModelNominalListVisibilityObservable = null;
                if (viewModel != null) {
                    // read viewModel.nominalListVisibility
                    viewModelNominalListVisibilityObservable = viewModel
                            .getNominalListVisibility();
                }
                updateRegistration(3, viewModelNominalListVisibilityObservable);
                if (viewModelNominalListVisibilityObservable != null) {
                    viewModelNominalListVisibility = viewModelNominalListVisibilityObservable
                            .get();
                }
            }
            // The click handler depends only on the model, so it is rebuilt only for a new model
            // or a full refresh; with no model the local stays null and imageButton's listener is
            // cleared.
            if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    if (clickHandler == null) {
                        clickHandler = new VoucherBrandClickHandler();
                    }
                    androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListener = clickHandler.bindViewModel(viewModel);
                }
            }
            // loadingVisibility3 drives the visibility of toolbarPanel.
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableInt viewModelLoadingVisibilityObservable = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibilityObservable = viewModel
                            .getLoadingVisibility3();
                }
                updateRegistration(4, viewModelLoadingVisibilityObservable);
                if (viewModelLoadingVisibilityObservable != null) {
                    viewModelLoadingVisibility = viewModelLoadingVisibilityObservable
                            .get();
                }
            }
            // emptyMessage supplies the text shown in titleText.
            if ((dirtyFlags & 0x160L) != 0) {
                ObservableField<String> viewModelSubtitleObservable = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleObservable = viewModel.emptyMessage;
                }
                updateRegistration(5, viewModelSubtitleObservable);
                if (viewModelSubtitleObservable != null) {
                    viewModelSubtitle = viewModelSubtitleObservable
                            .get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelTitleObservable = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleObservable = viewModel.getTitle();
                }
                updateRegistration(7, viewModelTitleObservable);
                if (viewModelTitleObservable != null) {
                    viewModelTitle = viewModelTitleObservable
                            .get();
                }
            }
        }
        // Each view update below uses the same mask as the read that produced its value, so a view
        // is touched only when its input was recomputed.
        if ((dirtyFlags & 0x144L) != 0) {
            this.rootPanel.setVisibility(viewModelRootVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
        }
        // One nominal-list visibility drives both side layouts and the divider.
        if ((dirtyFlags & 0x148L) != 0) {
            this.layoutLeft.setVisibility(viewModelNominalListVisibility);
            this.layoutRight.setVisibility(viewModelNominalListVisibility);
            this.divider.setVisibility(viewModelNominalListVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.imageButton.setOnClickListener(androidDatabindingBoundClassEventHandlersBoundVariableViewModelMOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.layoutEmpty.setVisibility(viewModelProductListVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchText);
        }
        // Installed only on a full refresh; this watcher is the only path that feeds user edits
        // back to the model.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textChangeListener);
            this.actionButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.toolbarPanel.setVisibility(viewModelLoadingVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the model at tap time; since position is not checked, any id that reaches here
        // triggers retry, and a null model makes the tap a no-op.
        PpobGameVoucherViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {

            viewModel.retry();
        }
    }
    /**
     * onClick calls onContactClick on the model most recently stored by bindViewModel.
     */
    public static class VoucherBrandClickHandler implements View.OnClickListener {

        public PpobGameVoucherViewModel viewModel;

        /**
         * Stores the model and returns this, or null when the model is null; executeBindings calls
         * it only when a model is present.
         */
        public VoucherBrandClickHandler bindViewModel(PpobGameVoucherViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onContactClick(view);
        }
    }
}
