/*
 * Holds a PIN entry field and an OtpViewModel for a one-time-code layout. The view is kept as a
 * final field, while the view model is stored in a protected bindable field that callers read
 * through getPinState and a concrete subclass sets through setPinState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.edit.OtpViewModel;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {

    @NonNull
    public final PinEntryEditText pinEntry;

    @Bindable
    protected OtpViewModel mPinState;

    public PinEntryBinding(Object bindingComponent, View root, int localFieldCount, PinEntryEditText pinEntry) {
        super(bindingComponent, root, localFieldCount);
        this.pinEntry = pinEntry;
    }

    @Nullable
    public OtpViewModel getPinState() {
        // Returns whatever the subclass's setter last stored, or null before any call.
        return mPinState;
    }

    public abstract void setPinState(@Nullable OtpViewModel pinState);
}
