/*
 * Binds a cart item model's name, price and details fields and its image to three text views and
 * an image view, and copies text the user edits back into those fields. Field changes and the
 * model setter each set one bit in mDirtyFlags under the object lock, then request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Each observable field read during binding is registered under a local id, so
 * onFieldChange can route a later change to the right bit. The three inverse listeners are
 * attached as text watchers only on a full invalidation, which the constructor triggers.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class EditFormBindingImpl extends IconItemBinding  {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; every bound view is collected by mapBindings from the layout's
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;

    // Inverse Binding Event Handlers
        public androidx.databinding.InverseBindingListener firstTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when firstText's text changes: it reads the current text and writes it into the
            // model's name field. If the model or its name field is null, the edit is dropped.
            @Override
            public void onChange() {
                // Inverse of itemModel.name.get()
                //         is itemModel.name.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstText);
                // itemModel
                app.checkout.CartItemViewModel itemModel = mItemModel;
                // itemModel != null
                boolean itemModel9 = false;
                // itemModel.name != null
                boolean itemModelName11 = false;
                // itemModel.name
                androidx.databinding.ObservableField<java.lang.String> itemModelName = null;



                itemModel9 = (itemModel) != (null);
                if (itemModel9) {


                    itemModelName = itemModel.name;
                    itemModelName11 = (itemModelName) != (null);
                    if (itemModelName11) {




                        // Setting the field notifies its observers, so onFieldBit1Changed marks
                        // bit 0x2 and firstText is refreshed on the next pass.
                        itemModelName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same path as the name listener, but for secondText and the price field, whose change
         * marks bit 0x4.
         */
        public androidx.databinding.InverseBindingListener secondTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of itemModel.price.get()
                //         is itemModel.price.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondText);
                // itemModel
                app.checkout.CartItemViewModel itemModel = mItemModel;
                // itemModel != null
                boolean itemModel9 = false;
                // itemModel.price != null
                boolean itemModelPrice11 = false;
                // itemModel.price
                androidx.databinding.ObservableField<java.lang.String> itemModelPrice = null;



                itemModel9 = (itemModel) != (null);
                if (itemModel9) {


                    itemModelPrice = itemModel.price;
                    itemModelPrice11 = (itemModelPrice) != (null);
                    if (itemModelPrice11) {




                        itemModelPrice.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Same path for thirdText and the details field; a write there marks bit 0x1.
         */
        public androidx.databinding.InverseBindingListener thirdTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of itemModel.details.get()
                //         is itemModel.details.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdText);
                // itemModel
                app.checkout.CartItemViewModel itemModel = mItemModel;
                // itemModel.details != null
                boolean itemModelDetails10 = false;
                // itemModel.details
                androidx.databinding.ObservableField<java.lang.String> itemModelDetails = null;
                // itemModel != null
                boolean itemModel9 = false;


                itemModel9 = (itemModel) != (null);
                if (itemModel9) {
                    itemModelDetails = itemModel.details;
                    itemModelDetails10 = (itemModelDetails) != (null);
                    if (itemModelDetails10) {





                        itemModelDetails.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * mapBindings collects the five bound views into slots 0 to 4 and hands them to the array
     * constructor below.
     */
    public EditFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Bit map: 0x1 details, 0x2 name, 0x4 price, 0x8 model replaced, 0x10 full invalidation. Each
     * view refreshes when its own bit, the model bit or the full bit is set. For example, after
     * only a name edit the flags are 0x2: the 0x1a mask matches and firstText is set, while the
     * 0x19, 0x18 and 0x1c branches are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while the views
        // are updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelDetailsGet = null;
        java.lang.String itemModelName = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelDetails_ = null;
        java.lang.String itemModelImage = null;
        app.checkout.CartItemViewModel itemModel = mItemModel;
        java.lang.String itemModelPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelName_ = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelPrice_ = null;

        // 0x1f covers every bit, so all model reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null model the field stays null, so the registration below drops any
                    // earlier listener and thirdText is given null text.
                    if (itemModel != null) {
                        // read itemModel.details
                        itemModelDetails_ = itemModel.details;
                    }
                    // Re-registering under local id 0 moves the listener to the current details
                    // field, so changes to a replaced model's old field no longer reach this
                    // binding.
                    updateRegistration(0, itemModelDetails_);


                    if (itemModelDetails_ != null) {
                        // read itemModel.details.get()
                        itemModelDetailsGet = itemModelDetails_.get();
                    }
            }
            // The image is read through a getter, not an observable field, so it is re-read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.image
                        itemModelImage = itemModel.getImage();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.name
                        itemModelName_ = itemModel.name;
                    }
                    // Local id 1 ties the name field to onFieldBit1Changed through onFieldChange.
                    updateRegistration(1, itemModelName_);


                    if (itemModelName_ != null) {
                        // read itemModel.name.get()
                        itemModelName = itemModelName_.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.price
                        itemModelPrice_ = itemModel.price;
                    }
                    // Local id 2 ties the price field to onFieldBit2Changed.
                    updateRegistration(2, itemModelPrice_);


                    if (itemModelPrice_ != null) {
                        // read itemModel.price.get()
                        itemModelPriceGet = itemModelPrice_.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes iconView and the image value, which is null when there is no model, to a
            // static helper on the product view model.
            app.viewmodel.ProductViewModel.loadImage(this.iconView, itemModelImage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemModelName);
        }
        // Only the full-invalidation bit 0x10 reaches this branch, so the watchers are attached
        // after construction or invalidateAll and are not replaced when the model changes. The
        // listeners read mItemModel on every change, so they still write to whichever model is
        // current.
        if ((dirtyFlags & 0x10L) != 0) {
            // two-way binding: push edited text back into the model
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemModelPriceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelDetailsGet);
        }
    }

    /**
     * Reports pending work while any dirty bit is set, including the all-ones starting value of
     * the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in. Every mask in executeBindings
     * includes 0x10, so the next pass rereads everything and reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a change from a registered observable by the local id it was registered under: 0
     * details, 1 name, 2 price. A true result makes the framework request a rebind; unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldBit0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldBit1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldBit2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 27 and casts the value to the cart item model, so another type
     * throws ClassCastException. Any other id returns false so the caller knows the variable was
     * not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setItemModel((app.checkout.CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slots 1 and 0 of the mapped array go to the superclass as the image view and container, and
     * slots 2 to 4 become the three text views. The 3 passed up is the number of local observable
     * ids that onFieldChange handles.
     */
    public EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[4];
        this.thirdText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Stores the model and sets bit 0x8, which every view mask includes, so all views refresh on
     * the next pass. The model object is not registered here; only its three fields are
     * registered, during executeBindings.
     */
    @Override
    public void setItemModel(@Nullable app.checkout.CartItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Handles changes to the price field registered under local id 2. Only field id 0 sets bit 0x4
     * and returns true; any other field id is ignored and no rebind follows.
     */
    public final boolean onFieldBit2Changed(androidx.databinding.ObservableField<java.lang.String> mItemModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Details counterpart under local id 0; field id 0 marks bit 0x1.
     */
    public final boolean onFieldBit0Changed(androidx.databinding.ObservableField<java.lang.String> mItemModelDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Name counterpart under local id 1; field id 0 marks bit 0x2.
     */
    public final boolean onFieldBit1Changed(androidx.databinding.ObservableField<java.lang.String> mItemModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
