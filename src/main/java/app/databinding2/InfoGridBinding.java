/*
 * Declares the typed handle for a four-text info grid: the constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the title, value, subtitle
 * and footer views as final fields. A NotificationDetailViewModel sits in a bindable field that a
 * concrete subclass binds through setInfoViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationDetailViewModel;

public abstract class InfoGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @Bindable
    public NotificationDetailViewModel infoViewModel;

    public InfoGridBinding(Object bindingComponent, View root, int localFieldCount,
    TextView titleText, TextView valueText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Accepts null per the annotation; how the four texts react is left to the implementing
     * subclass.
     */
    public abstract void setInfoViewModel(@Nullable NotificationDetailViewModel infoViewModel);
}
