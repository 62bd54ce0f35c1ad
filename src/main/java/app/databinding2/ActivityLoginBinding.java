package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tabs.viewmodel.TabSwitchViewModel;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dallarel.android.customview.InputKeyPinLayout;

/**
 * Base for the PIN entry layout, bound to a TabSwitchViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final InputKeyPinLayout inputKeyPinLayout;

    @NonNull
    public final PinEntryEditText pinEntry;

    @NonNull
    public final TextView titleView;

    @Bindable
    public TabSwitchViewModel mViewModel;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelTextView, TextView forgotPinTextView, InputKeyPinLayout inputKeyPinLayout
        , EditText pinEditText, TextView pinErrorTextView, PinEntryEditText pinEntry
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the view arguments, only titleView, inputKeyPinLayout and pinEntry are kept.
        this.titleView = titleView;
        this.inputKeyPinLayout = inputKeyPinLayout;
        this.pinEntry = pinEntry;
    }
    public abstract void setViewModel(@Nullable TabSwitchViewModel viewModel);

}
