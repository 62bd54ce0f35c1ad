package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.UserViewModel;

/**
 * Base bound to a UserViewModel. The constructor takes titleView first and container second, while
 * the fields are declared in another order, so callers follow the parameter order.
 */
public abstract class ItemListChooseCustomerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    public UserViewModel mViewModel;

    public ItemListChooseCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, LinearLayout container, TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable UserViewModel viewModel);
    /**
     * Returns the mViewModel field, which stays null until something assigns it.
     */
    public @Nullable UserViewModel getViewModel() { return mViewModel; }

}
