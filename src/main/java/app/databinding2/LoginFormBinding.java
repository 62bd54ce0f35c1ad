package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.customer.ui.DateSearchViewModel;

/**
 * Two text inputs and a button. The variable type is DateSearchViewModel, as the setViewModel
 * signature also requires.
 */
public abstract class LoginFormBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextInputEditText usernameInput;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final TextInputEditText passwordInput;
    // variables
    @Bindable
    public DateSearchViewModel viewModel;

    /**
     * The button argument sits between the two inputs. Callers must pass views in exactly this
     * order.
     */
    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputEditText usernameInput
        , androidx.appcompat.widget.AppCompatButton loginButton
        , com.google.android.material.textfield.TextInputEditText passwordInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.usernameInput = usernameInput;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
    }
    public abstract void setViewModel(@Nullable app.customer.ui.DateSearchViewModel viewModel);

}
