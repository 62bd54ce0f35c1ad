/*
 * Abstract form binding with a label, two EditText inputs named usernameInput and passwordInput,
 * and a submit button, bound to a public PayQrPresenter variable that a concrete subclass sets
 * through setCredentials. Only four of the six constructor views are kept: subheader and
 * linearLayout are accepted and dropped.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payqr.request.PayQrPresenter;

public abstract class CredentialsFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @Bindable
    public PayQrPresenter credentials;

    /**
     * Views must arrive in parameter order. subheader and label are both TextViews, so swapping
     * them would compile but store the wrong view in label.
     */
    public CredentialsFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subheader, TextView label, AppCompatButton submitButton, LinearLayout linearLayout, EditText usernameInput, EditText passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.label = label;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }

    public abstract void setCredentials(@Nullable PayQrPresenter credentials);
}
