/*
 * Base binding for a layout with two autocomplete text inputs and a confirm button, bound to a
 * PgnViewModel. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps the three views as final fields. A concrete subclass implements
 * setModel and applies the model to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.pgn.PgnViewModel;

public abstract class AutoCompleteBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView firstInput;
    @NonNull
    public final AutoCompleteTextView secondInput;
    @NonNull
    public final AppCompatButton confirmButton;
    /**
     * Holds the view model the layout is bound to; the abstract setModel is where a concrete
     * subclass receives it.
     */
    @Bindable
    public PgnViewModel model;

    public AutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView firstInput, AutoCompleteTextView secondInput, AppCompatButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.confirmButton = confirmButton;
    }

    public abstract void setModel(@Nullable PgnViewModel model);
}
