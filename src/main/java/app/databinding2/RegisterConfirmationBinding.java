package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

/** Binding of activity_register_confirmation: the code entry, its confirm and resend buttons. */
public abstract class RegisterConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton resendButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final PinEntryEditText pinEntry;

    protected RegisterConfirmationBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton resendButton, AppCompatButton confirmButton, PinEntryEditText pinEntry) {
        super(bindingComponent, root, localFieldCount);
        this.resendButton = resendButton;
        this.confirmButton = confirmButton;
        this.pinEntry = pinEntry;
    }
}
