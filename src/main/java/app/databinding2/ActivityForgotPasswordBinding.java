/*
 * Holds the two views of a password-reset form, a text input and a submit button. It passes the
 * binding component, root and local field count to ViewDataBinding, keeps the views as final
 * fields, and binds no variable of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final AppCompatButton submitButton;

    public ActivityForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount,
        TextInputEditText inputField, AppCompatButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
    }
}
