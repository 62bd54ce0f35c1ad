/*
 * Carries a NotificationDetailPresenter variable with no views of its own, and leaves setViewModel
 * to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notification.detail.NotificationDetailPresenter;

public abstract class SimpleItemBinding extends ViewDataBinding {
    @Bindable
    public NotificationDetailPresenter viewModel;

    /**
     * Passes its arguments straight to the base binding and stores nothing.
     */
    public SimpleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(@Nullable NotificationDetailPresenter notificationDetailPresenter);
}
