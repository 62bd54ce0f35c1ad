/*
 * Holds the divider view and the edit text of an input row bound to a TopUpViewModel, leaving
 * setViewModel to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topup.promo.TopUpViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
    @Bindable
    public TopUpViewModel viewModel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final EditText inputField;

    /**
     * The linear layout and text view arguments are accepted but not kept; only the divider and
     * the edit text are stored.
     */
    public InputFieldBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, View view2, EditText editText) {
        super(obj, view, i);
        this.dividerView = view2;
        this.inputField = editText;
    }

    public abstract void setViewModel(@Nullable TopUpViewModel topUpViewModel);
}
