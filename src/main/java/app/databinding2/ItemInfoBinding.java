/*
 * Abstract binding with a title TextView, a value TextView and a LinearLayout, bound to a public
 * SalesHistoryDetailViewModel variable. Each constructor view is stored under the same name,
 * getItem returns the item field, and a concrete subclass implements setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SalesHistoryDetailViewModel;

public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView valueText;
    @Bindable
    public SalesHistoryDetailViewModel item;

    /**
     * titleText and valueText are both TextViews, so passing them in the wrong order would compile
     * and swap them.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout infoContainer, TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.valueText = valueText;
    }

    @Nullable
    public SalesHistoryDetailViewModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable SalesHistoryDetailViewModel item);
}
