/*
 * Base binding for a layout with one action button and one message text, bound to a
 * PlnInquiryViewModel. The constructor hands the binding component, root and observed-field count
 * to ViewDataBinding and stores the two views; setModel is left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlnInquiryViewModel;

public abstract class ButtonMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView messageText;

    @Bindable
    public PlnInquiryViewModel model;

    public ButtonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    public abstract void setModel(@Nullable PlnInquiryViewModel model);
}
