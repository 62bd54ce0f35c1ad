/*
 * Binds one transaction item model to a list row: an image, phone number, product name, total
 * price, status text, colour and background, a date, and a click handler on the row container. The
 * model itself is registered as an observable under local id 0. Any change notification with field
 * id 0, or a new model, sets bit 0x1, and invalidateAll sets 0x2. executeBindings reads every
 * getter in one block and writes all views together whenever either bit is set. One reusable
 * ItemClickListener forwards row clicks to the current model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ListItemBindingImpl extends ItemListOrderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    // variables
    @Nullable
    public ItemClickListener containerAndroidViewViewOnClickListener;

    /**
     * mapBindings gathers seven views into slots 0 to 6 for the array constructor.
     */
    public ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    /**
     * Slot 0 becomes the container held here, and slots 1 to 6 go to the superclass in the order
     * it declares them. The 1 passed up is the single local observable id used for the model.
     */
    public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.phoneText.setTag(null);
        this.productNameText.setTag(null);
        this.totalPriceText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit 0x2, which the 0x3 mask in executeBindings covers, and
     * schedules a pass.
     */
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

    /**
     * Only variable id 27 is accepted, cast to the transaction item model; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((app.viewmodel.TransactionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model under local id 0, which replaces any listener on the previous model,
     * then marks bit 0x1 and schedules a rebind. A null model unregisters the old one, and the
     * next pass clears every text view.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.TransactionItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((app.viewmodel.TransactionItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0 marks the whole row dirty. Other field ids return false and
     * do not trigger a rebind.
     */
    public final boolean onViewModelChanged(app.viewmodel.TransactionItemViewModel typedObj, int fieldId) {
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
     * Both dirty bits lead to the same full refresh, with no tracking per field, so any accepted
     * notification rereads all the getters.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelTotalPrice = null;
        java.lang.String viewModelDescription = null;
        int viewModelStatusColor = 0;
        java.lang.String viewModelFormattedDate = null;
        ItemClickListener containerAndroidViewViewOnClickListenerNewAppViewmodelItemClickListenerInt = null;
        java.lang.String viewModelStatusText = null;
        app.viewmodel.TransactionItemViewModel viewModel = mViewModel;
        java.lang.String viewModelProductName = null;
        android.graphics.drawable.Drawable viewModelStatusDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {




                // With a null model every value keeps its default: null strings, a null drawable,
                // colour 0 and a null click listener. The row then shows empty text, and the
                // container loses its click handler.
                if (viewModel != null) {
                    // read viewModel.getPhoneNumber()
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    // read viewModel.getStatusText()
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.getFormattedDate()
                    viewModelFormattedDate = viewModel.getFormattedDate();
                    // read viewModel.getProductName()
                    viewModelProductName = viewModel.getProductName();
                    // read viewModel.getStatusDrawable()
                    viewModelStatusDrawable = viewModel.getStatusDrawable();
                    // read viewModel.getStatusColor()
                    viewModelStatusColor = viewModel.getStatusColor();


                    // the click stub is created once and re-pointed at the current model
                    containerAndroidViewViewOnClickListenerNewAppViewmodelItemClickListenerInt = (((containerAndroidViewViewOnClickListener == null) ? (containerAndroidViewViewOnClickListener = new ItemClickListener()) : containerAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getTotalPrice()
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.viewmodel.OrderProductViewModel.bindImageUrl(this.imageView, viewModelDescription);
            this.container.setOnClickListener(containerAndroidViewViewOnClickListenerNewAppViewmodelItemClickListenerInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, viewModelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, viewModelTotalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
            // setTextColor takes a colour value, so getStatusColor must return a colour int rather
            // than a resource id.
            this.statusText.setTextColor(viewModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelFormattedDate);
            // View.setBackground exists only from API 16, so on older builds the status drawable
            // is not applied.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.statusText.setBackground(viewModelStatusDrawable);
            }
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each binding pass.
         */
        public app.viewmodel.TransactionItemViewModel value;
        /**
         * Returns null for a null model so the container gets no listener, which keeps onClick
         * from running with a null value.
         */
        public ItemClickListener setValue(app.viewmodel.TransactionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's row-click handler.
            this.value.onItemListOrderClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
