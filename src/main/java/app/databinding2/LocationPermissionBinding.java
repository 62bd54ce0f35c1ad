/*
 * Binds a shop-list screen to a ShopListViewModel. Five observables from the view model set the
 * visibility of four views and the text of titleView, and a reusable click listener routes clicks
 * on emptyContainer to the view model's location-permission handler. Observable callbacks and
 * setViewModel only OR bits into dirtyFlags and request a rebind. executeBindings then snapshots
 * and clears the bits, re-reads and re-registers only the observables whose bits are set, and
 * applies the results. Bit 0x20 marks a new view model and 0x40 a full invalidation; every mask
 * that executeBindings tests contains both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import agro.shop.list.ShopListViewModel;

public class LocationPermissionBinding extends LocationPermissionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray INCLUDED_IDS = new SparseIntArray();

    static {
        // These views have ids but no binding expression; mapBindings places them by id at indexes
        // 7, 8 and 9, and the constructor leaves their tags alone.
        INCLUDED_IDS.put(R.id.shop_empty_title_tv, 7);
        INCLUDED_IDS.put(R.id.agent_empty_subtitle_tv, 8);
        INCLUDED_IDS.put(R.id.alert_iv, 9);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout containerLayout;
    public PermissionClickListener clickListener;
    // one bit per observed value that needs to be bound again
    public long dirtyFlags = -1L;

    public LocationPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 7 to 9 come from INCLUDED_IDS, and the rest are tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, INCLUDED_IDS));
    }

    public LocationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed slots, local ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (TextView) bindings[8],
                (ImageView) bindings[9], (RelativeLayout) bindings[2],
                (TextView) bindings[6], (CardView) bindings[4],
                (TextView) bindings[7], (RecyclerView) bindings[3]);
        this.agentSubtitleView.setTag(null);
        this.emptyContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.bottomSheetLayout.setTag(null);
        this.shopList.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so one full pass reapplies all
            // visibilities, the text and the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setViewModel((ShopListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every per-view mask, so a new view model re-reads and re-registers all
            // five observables and repoints the click listener.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the updateRegistration slot used in executeBindings: 0
        // observeMapVisibility, 1 observeProgressVisibility, 2 observeListVisibility, 3
        // observeEmptyVisibility, 4 observeSearchText.
        switch (localFieldId) {
            case 0:
                return onChangeCategories((ObservableInt) object, fieldId);
            case 1:
                return onChangeScreenState((ObservableInt) object, fieldId);
            case 2:
                return onChangeTransaction((ObservableInt) object, fieldId);
            case 3:
                return onChangePlaceholder((ObservableInt) object, fieldId);
            case 4:
                return onChangeDateText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCategories(ObservableInt ObservableCategories, int fieldId) {
        // Only the whole-value notification (fieldId 0) counts; bit 0x1 reaches
        // agentSubtitleView's visibility through mask 0x61.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeScreenState(ObservableInt ObservableScreenState, int fieldId) {
        // Bit 0x2 reaches containerLayout's visibility through mask 0x62.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTransaction(ObservableInt ObserveTransaction, int fieldId) {
        // Bit 0x4 reaches bottomSheetLayout's visibility through mask 0x64.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlaceholder(ObservableInt ObservePlaceholderVisibility, int fieldId) {
        // Bit 0x8 reaches shopList's visibility through mask 0x68.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDateText(ObservableField<String> ObservableFieldDate, int fieldId) {
        // Bit 0x10 reaches titleView's text through mask 0x70.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int permissionViewsVisibility = 0;
        int shopAndAgentVisibility = 0;
        int timestampVisibility = 0;
        int recyclerViewVisibility = 0;
        PermissionClickListener listener = null;
        String dateText = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set bits for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopListViewModel model = viewModel;
        // Example: a lone search-text change leaves 0x10, which only the 0x70 test matches, so
        // only titleView's text is re-read and set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt observableCategories = model != null ? model.observeMapVisibility() : null;
                updateRegistration(0, observableCategories);
                // With no model or observable the value stays 0, which is View.VISIBLE, so views
                // show by default.
                permissionViewsVisibility = observableCategories != null ? observableCategories.get() : 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt observableScreenState = model != null ? model.observeProgressVisibility() : null;
                updateRegistration(1, observableScreenState);
                shopAndAgentVisibility = observableScreenState != null ? observableScreenState.get() : 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt observeTransaction = model != null ? model.observeListVisibility() : null;
                updateRegistration(2, observeTransaction);
                timestampVisibility = observeTransaction != null ? observeTransaction.get() : 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt observePlaceholderVisibility = model != null ? model.observeEmptyVisibility() : null;
                updateRegistration(3, observePlaceholderVisibility);
                recyclerViewVisibility = observePlaceholderVisibility != null ? observePlaceholderVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // The listener is created once and then only repointed at the current model; a
                // null model leaves listener null, which clears emptyContainer's click listener
                // below.
                if (model != null) {
                    PermissionClickListener localRef = this.clickListener;
                    if (null == localRef) {
                        localRef = new PermissionClickListener();
                        this.clickListener = localRef;
                    }
                    listener = localRef.setViewModel(model);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> observableFieldDate = model != null ? model.observeSearchText() : null;
                updateRegistration(4, observableFieldDate);
                // A null model or value passes null to setText.
                dateText = observableFieldDate != null ? observableFieldDate.get() : null;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.agentSubtitleView.setVisibility(permissionViewsVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyContainer.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dateText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.containerLayout.setVisibility(shopAndAgentVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.bottomSheetLayout.setVisibility(timestampVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.shopList.setVisibility(recyclerViewVisibility);
        }
    }

    /**
     * Holds the current view model and forwards each click, with the clicked view, to its
     * onPermissionLocationBtnClick.
     */
    public static class PermissionClickListener implements View.OnClickListener {
        public ShopListViewModel viewModel;

        public PermissionClickListener setViewModel(ShopListViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller remove the click listener instead of
            // installing one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPermissionLocationBtnClick(arg0);
        }
    }
}
