package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationItemViewModel;

/**
 * Title, subtitle and icon for a notification row, with a NotificationItemViewModel variable.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    // variables
    @Bindable
    public NotificationItemViewModel viewModel;

    /**
     * Both TextViews share a type. Passing title and subtitle in swapped order would go unnoticed
     * by the compiler.
     */
    public ItemNotificationBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.NotificationItemViewModel viewModel);

}
