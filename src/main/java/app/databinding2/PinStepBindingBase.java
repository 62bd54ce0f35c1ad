package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.pin.RegisterController;

import com.dallarel.android.customview.CustomPinEntryEditText;

/**
 * Binding of activity_login_old: the phone and identity fields, the password and PIN entries with
 * their show/hide toggles, the step buttons, the terms text and the step layouts, driven by the
 * RegisterController.
 */
public abstract class PinStepBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstPinInput;
    @NonNull
    public final AppCompatButton secondPinInput;
    @NonNull
    public final AppCompatButton hintInput;
    @NonNull
    public final LinearLayout errorText;
    @NonNull
    public final RelativeLayout hintView;
    /** The phone number field. */
    @NonNull
    public final EditText secondInput;
    /** The identity field. */
    @NonNull
    public final EditText thirdInput;
    /** The password entry. */
    @NonNull
    public final CustomPinEntryEditText labelInput;
    /** The PIN entry. */
    @NonNull
    public final CustomPinEntryEditText fourthInput;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final ImageView pinVisibleToggle;
    @NonNull
    public final TextView termsView;

    @Bindable
    protected RegisterController controller;

    protected PinStepBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton firstPinInput, RelativeLayout bottomButtonLayout, AppCompatButton secondPinInput,
            LinearLayout errorText, CustomPinEntryEditText labelInput, LinearLayout topPinLayout,
            AppCompatButton hintInput, LinearLayout otpStepLayout, EditText secondInput, EditText thirdInput,
            RelativeLayout hintView, CustomPinEntryEditText fourthInput, ImageView passwordToggle,
            ImageView pinVisibleToggle, TextView termsView) {
        super(bindingComponent, root, localFieldCount);
        this.firstPinInput = firstPinInput;
        this.secondPinInput = secondPinInput;
        this.errorText = errorText;
        this.labelInput = labelInput;
        this.hintInput = hintInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.hintView = hintView;
        this.fourthInput = fourthInput;
        this.passwordToggle = passwordToggle;
        this.pinVisibleToggle = pinVisibleToggle;
        this.termsView = termsView;
    }

    public abstract void setViewModel(@Nullable RegisterController controller);
}
