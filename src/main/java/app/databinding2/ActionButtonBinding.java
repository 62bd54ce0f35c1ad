/*
 * Holds the button and title text of a layout bound to a TextViewModel. setViewModel is left to a
 * subclass, and getViewModel returns only what a subclass or caller has stored in the public
 * viewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleText;
    @Bindable
    public TextViewModel viewModel;

    /**
     * The relative layout argument is accepted but not stored, so only the text view and the
     * button are reachable through this binding.
     */
    public ActionButtonBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.titleText = textView;
        this.actionButton = appCompatButton;
    }

    @Nullable
    public TextViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable TextViewModel textViewModel);
}
