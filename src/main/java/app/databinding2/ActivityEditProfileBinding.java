package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.account.edit.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @Bindable
    protected EditProfileViewModel mModel;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final TextInputEditText addressInput;

    /**
     * The parameter order differs from the field order: the save button comes before addressInput.
     * All four inputs share a type, so a swap still compiles.
     */
    public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, AppCompatButton saveButton, TextInputEditText addressInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
        this.addressInput = addressInput;
    }

    @Nullable
    public EditProfileViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable EditProfileViewModel model);
}
