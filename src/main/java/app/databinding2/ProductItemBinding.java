/*
 * Concrete binding for a product row that shows an image, a name and a price from a
 * ProductItemViewModel and forwards clicks on the row to that model. The model is set through
 * setDataModel or setVariable and observed as local field 0. A set, an observed whole-object
 * change or invalidateAll marks the flags. executeBindings consumes the flags under the object
 * lock, reads the model and pushes its values into the four views. One ItemClickListener per
 * binding is created lazily and pointed at the current model on each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.detail.ProductItemViewModel;
import app.viewmodel.ProductViewModel;

public class ProductItemBinding extends ModelOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsIdMap = null;

    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    // values
    public long dirtyFlags = -1L;

    /**
     * Created on the first pass that has a non-null model and reused afterwards; withProduct only
     * swaps the model it points to.
     */
    public ItemClickListener clickListener;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root layout at 0, then the image and the two texts at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsIdMap));
    }

    @Override
    public void setDataModel(@Nullable ProductItemViewModel dataModel) {
        // Registering before storing the field moves observation from the previous model to the
        // new one, so later whole-object changes reach onProductChange.
        updateRegistration(0, dataModel);
        this.dataModel = dataModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 27 matches the id that setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProductItemViewModel itemModel = this.dataModel;
        // Mask 3 covers both bits: flags of 1 after setDataModel, or 2 after invalidateAll, each
        // give a nonzero result and a full refresh.
        long itemModelChanged = dirtyFlags & 3;
        java.lang.String itemModelImageUrl = null;
        java.lang.String itemModelSubtitleText;
        ItemClickListener itemModelClickListener;
        java.lang.String itemModelTitleText;
        // With a null model every value stays null, so the row loses its click listener, its texts
        // are cleared, and loadImage receives a null url.
        if (itemModelChanged != 0 && itemModel != null) {
            itemModelTitleText = itemModel.getName();
            itemModelImageUrl = itemModel.getImageUrl();
            itemModelSubtitleText = itemModel.getPriceText();
            ItemClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new ItemClickListener();
                this.clickListener = listener;
            }
            // The model is non-null here, so withProduct returns the listener itself, not null.
            itemModelClickListener = listener.withProduct(itemModel);
        } else {
            itemModelClickListener = null;
            itemModelTitleText = null;
            itemModelSubtitleText = null;
        }
        if (itemModelChanged != 0) {
            // A null listener removes click handling from the row.
            this.layout.setOnClickListener(itemModelClickListener);
            ProductViewModel.loadImage(this.imageView, itemModelImageUrl);
            TextViewBindingAdapter.setText(this.firstText, itemModelTitleText);
            TextViewBindingAdapter.setText(this.secondText, itemModelSubtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data model, is observed; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onProductChange((ProductItemViewModel) object, fieldId);

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (27 == variableId) {
            setDataModel((ProductItemViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the data model.
        super(bindingComponent, view, 1);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        setRootTag(view);
        // Requests the first pass, so the views are written even before a model is set.
        invalidateAll();
    }

    /**
     * Only field id 0, the catch-all notification, marks the model dirty; notifications for single
     * properties return false and do not rebind.
     */
    public final boolean onProductChange(ProductItemViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Stateful click handler reused across rebinds of one row; a click goes to whichever model it
     * was last pointed at.
     */
    public static class ItemClickListener implements View.OnClickListener {
        public ProductItemViewModel product;

        @Override
        public void onClick(View view) {
            this.product.onItemProductClick(view);
        }

        public ItemClickListener withProduct(ProductItemViewModel product) {
            this.product = product;
            // Returns null for a null product so the result can be passed straight to
            // setOnClickListener to clear it.
            return (product == null) ? null : this;
        }
    }

}
