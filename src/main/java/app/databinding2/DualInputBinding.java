/*
 * Holds final references to five views of a layout with two labelled EditText fields in a
 * LinearLayout, plus a bindable TempOrderEditViewModel. The class is abstract and declares no
 * setter, so filling the views from the model is left to a subclass; the constructor only passes
 * the root and field count to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TempOrderEditViewModel;

public abstract class DualInputBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout fieldContainer;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final EditText secondEditText;
    // variables
    @Bindable
    public TempOrderEditViewModel viewModel;

    public DualInputBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText firstEditText
        , android.widget.TextView labelText
        , android.widget.LinearLayout fieldContainer
        , android.widget.TextView secondLabel
        , android.widget.EditText secondEditText
        ) {
        // localFieldCount sets the size of the base class's table of observed fields, and this
        // class registers nothing in it itself.
        super(bindingComponent, root, localFieldCount);
        this.firstEditText = firstEditText;
        this.labelText = labelText;
        this.fieldContainer = fieldContainer;
        this.secondLabel = secondLabel;
        this.secondEditText = secondEditText;
    }

}
