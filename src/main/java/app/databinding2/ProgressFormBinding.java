/*
 * Exposes the root layout, the title and subtitle texts, two auto-complete inputs, a progress bar,
 * a recycler list and a submit button for a form bound to a PlnPrepaidViewModel. setViewModel is
 * left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.plnpostpaid.PlnPrepaidViewModel;

public abstract class ProgressFormBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView emailInput;
    @NonNull
    public final AutoCompleteTextView passwordInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextView titleText;
    /**
     * Nothing here assigns this field; it gets a value only through a subclass's setViewModel or a
     * caller.
     */
    @Bindable
    public PlnPrepaidViewModel viewModel;

    /**
     * Every view argument is stored, and order matters. The first text view becomes titleText and
     * the second subtitleText; the first auto-complete input becomes emailInput and the second
     * passwordInput.
     */
    public ProgressFormBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, TextView textView2, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView2, ProgressBar progressBar2, RecyclerView recyclerView2, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emailInput = autoCompleteTextView;
        this.passwordInput = autoCompleteTextView2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.submitButton = appCompatButton;
    }

    public abstract void setViewModel(@Nullable PlnPrepaidViewModel plnPrepaidViewModel);
}
