package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transaction.result.ServiceResultViewModel;

/**
 * Base of layout_result_state_success's binding (LayoutResultStateSuccessBindingImpl): the icon and the action
 * text, both of which submit the ServiceResultViewModel item.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView actionText;
    @Bindable
    public ServiceResultViewModel item;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionText = actionText;
    }

    public abstract void setItem(@Nullable ServiceResultViewModel item);
}
