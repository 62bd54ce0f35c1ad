/*
 * Abstract binding holding two TextInputEditText fields, inputOne and inputTwo, and a public
 * ResetPasswordViewModel variable that the subclass's setInputModel applies.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.account.edit.ResetPasswordViewModel;

public abstract class TextInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputOne;
    @NonNull
    public final TextInputEditText inputTwo;
    @Bindable
    public ResetPasswordViewModel inputModel;

    /**
     * Both inputs share a type, so the caller's argument order alone decides which view becomes
     * inputOne.
     */
    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputOne, TextInputEditText inputTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }

    public abstract void setInputModel(@Nullable ResetPasswordViewModel inputModel);
}
