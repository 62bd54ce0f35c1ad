/*
 * Binds a home-page menu item view model to a row with an icon, a title and a subtitle, and routes
 * row clicks to the item. The item is registered under local id 3, and the icon URL, tag, label
 * and visibility observables read from it under ids 0, 1, 2 and 4. Their changes set bits in
 * dirtyFlags and request a rebind, and executeBindings re-reads and applies only what those bits
 * cover. The click listener is built once in the constructor and set on the root only on a full
 * invalidation, because onItemClick looks up the current item when the click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.menu.MenuItemViewModel;

import com.dallarel.android.R;

/**
 * Bits in dirtyFlags: 0x1 iconUrl, 0x2 tag, 0x4 label, 0x8 the item, 0x10 visibility, 0x20 a full
 * invalidation.
 */
public class ItemHomePageMenuBindingImpl extends ItemHomePageMenuBinding implements app.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the icon FrameLayout in slot 4 is found by id, so it is not among the views whose tags
     * the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;


    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Built once in the constructor and never replaced, so the root's click listener does not have
     * to change when the item does.
     */
    @Nullable
    public final View.OnClickListener clickCallback;

    /**
     * Overwritten with 0x20 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_layout, 4);
    }

    public ItemHomePageMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ItemHomePageMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[4], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new app.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long pendingFlags = dirtyFlags;
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, including the click-listener check, so assigning it alone
            // forces a full rebind.
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MenuItemViewModel item) {
        // Local id 3 watches the item, so its notifications come back through onChangeItem.
        updateRegistration(3, item);
        this.mItem = item;
        synchronized (this) {
            // 0x8 is in masks 0x29, 0x2a, 0x2c and 0x38 but not in the 0x20 check, so a new item
            // re-reads all four values but leaves the click listener as it is.
            dirtyFlags |= 0x8L;
        }
        // 27 is the binding variable id of the item
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 27 is handled; any other id returns false.
        if (27 == variableId) {
            setItem((MenuItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the icon URL, tag and label strings, 3 is the item and 4 is the
        // visibility int; an unknown id marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItem((app.home.menu.MenuItemViewModel) object, fieldId);
            case 4 :
                return onChangeItemVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemIconUrl(androidx.databinding.ObservableField<java.lang.String> ItemIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTag(androidx.databinding.ObservableField<java.lang.String> ItemTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemLabel(androidx.databinding.ObservableField<java.lang.String> ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts; any other property id on the item is ignored, so no single item
     * property triggers a partial refresh.
     */
    public final boolean onChangeItem(app.home.menu.MenuItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemVisibility(androidx.databinding.ObservableInt ItemVisibility, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, and changes arriving mid-pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the item or an observable is missing: null strings and visibility 0
        // (View.VISIBLE).
        java.lang.String itemTagGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> itemLabel = null;
        java.lang.String itemIconUrlGet = null;
        app.home.menu.MenuItemViewModel item = mItem;
        int itemVisibilityGet = 0;
        java.lang.String itemLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTag = null;
        androidx.databinding.ObservableInt itemVisibility = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 means a full invalidation, a new item or an iconUrl change. For example, dirty
            // 0x10 from visibility gives zero against 0x29, 0x2a and 0x2c but not against 0x38, so
            // only the subtitle's visibility is re-read and set.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read item.iconUrl
                    itemIconUrl = item != null ? item.getIconUrl() : null;
                    updateRegistration(0, itemIconUrl);


                    if((dirtyFlags & 0x29L) != 0) {
                        if(itemIconUrl != null) {
                            // read item.iconUrl.get()
                            itemIconUrlGet = itemIconUrl.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read item.tag
                    itemTag = item != null ? item.getTag() : null;
                    updateRegistration(1, itemTag);


                    if((dirtyFlags & 0x2aL) != 0) {
                        if(itemTag != null) {
                            // read item.tag.get()
                            itemTagGet = itemTag.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    // read item.label
                    itemLabel = item != null ? item.getLabel() : null;
                    updateRegistration(2, itemLabel);


                    if((dirtyFlags & 0x2cL) != 0) {
                        if(itemLabel != null) {
                            // read item.label.get()
                            itemLabelGet = itemLabel.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read item.visibility
                    itemVisibility = item != null ? item.getVisibility() : null;
                    updateRegistration(4, itemVisibility);


                    if((dirtyFlags & 0x38L) != 0) {
                        if(itemVisibility != null) {
                            // read item.visibility.get()
                            itemVisibilityGet = itemVisibility.get();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Icon loading is left to the app's BindingAdapters.setMenuItemUrl, which receives
            // null when there is no URL.
            app.adapter.BindingAdapters.setMenuItemUrl(this.iconImage, itemIconUrlGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemLabelGet);
        }
        // Only the 0x20 bit from invalidateAll installs the click listener, once per full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // The subtitle's text comes from tag and its visibility from the visibility observable,
        // under separate masks, so either one can change without the other being re-read.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTagGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.subtitleText.setVisibility(itemVisibilityGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position,android.view.View callbackArg_0) {

        // Reads mItem at click time; the position and the clicked view are ignored, and a click
        // with no item does nothing.
        app.home.menu.MenuItemViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
}
