/*
 * Base binding with no view references that holds an AddressFormViewModel item. getItem returns
 * the field as it stands, and the abstract setItem is where a concrete subclass receives a new
 * item.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.AddressFormViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @Bindable
    public AddressFormViewModel item;

    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AddressFormViewModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable AddressFormViewModel item);
}
