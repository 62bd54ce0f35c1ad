/*
 * Abstract binding holding a title TextView, a LinearLayout container and a value TextView, each
 * stored from the same-named constructor argument, with a public CustomerDetailViewModel variable.
 * getSummary returns that field and setSummary is left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CustomerDetailViewModel;

public abstract class SummaryInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView valueText;
    @Bindable
    public CustomerDetailViewModel summary;

    /**
     * titleText and valueText are both TextViews, so they must be passed in this order.
     */
    public SummaryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout container, TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = titleText;
        this.container = container;
        this.valueText = valueText;
    }

    @Nullable
    public CustomerDetailViewModel getSummary() {
        return summary;
    }

    public abstract void setSummary(@Nullable CustomerDetailViewModel summary);
}
