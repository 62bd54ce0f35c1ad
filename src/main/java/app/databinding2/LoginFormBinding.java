/*
 * Abstract binding for a form with start and end date inputs, both TextInputEditText, and a search
 * AppCompatButton. It also holds a bindable DateSearchViewModel. The constructor only stores the
 * three views, and a subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.customer.ui.DateSearchViewModel;

public abstract class LoginFormBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextInputEditText endDateInput;
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final TextInputEditText startDateInput;
    // variables
    @Bindable
    public DateSearchViewModel viewModel;

    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputEditText endDateInput
        , androidx.appcompat.widget.AppCompatButton searchButton
        , com.google.android.material.textfield.TextInputEditText startDateInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.endDateInput = endDateInput;
        this.searchButton = searchButton;
        this.startDateInput = startDateInput;
    }
    /**
     * Being abstract, the setter decides in a subclass whether the model is stored in the
     * viewModel field.
     */
    public abstract void setViewModel(@Nullable app.customer.ui.DateSearchViewModel viewModel);

}
