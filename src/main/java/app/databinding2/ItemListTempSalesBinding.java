package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sales.temporder.TempOrderItemViewModel;

/**
 * Holds two inputs, an icon and a container, plus the bindable item that subclasses set.
 */
public abstract class ItemListTempSalesBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout container;

    @Bindable
    public TempOrderItemViewModel item;

    public ItemListTempSalesBinding(Object obj, View view, int i, EditText editText, EditText editText2, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, i);
        firstInput = editText;
        secondInput = editText2;
        iconView = imageView;
        container = linearLayout;
    }

    public abstract void setItem(@Nullable TempOrderItemViewModel temporderitemviewmodel);

    /**
     * Returns the field as it stands, so it is null until an item has been stored.
     */
    @Nullable
    public TempOrderItemViewModel getItem() {
        return this.item;
    }
}
