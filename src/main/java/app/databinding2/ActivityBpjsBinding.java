/*
 * Exposes the spinner, the two auto-complete inputs and the submit button of a screen bound to a
 * BpjsPaymentViewModel, leaving setViewModel to a subclass. Nothing here assigns the viewModel
 * field, so it stays null until a subclass sets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.bpjs.BpjsPaymentViewModel;

public abstract class ActivityBpjsBinding extends ViewDataBinding {
    @Bindable
    public BpjsPaymentViewModel viewModel;

    @NonNull
    public final AutoCompleteTextView firstInput;
    @NonNull
    public final AutoCompleteTextView secondInput;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Arguments map by position: the spinner comes first, then the first and second inputs, then
     * the submit button. Swapping the two text views would swap which view each input field refers
     * to.
     */
    public ActivityBpjsBinding(Object obj, View view, int i, Spinner spinner2, AutoCompleteTextView autoCompleteTextView, AutoCompleteTextView autoCompleteTextView2, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.spinner = spinner2;
        this.firstInput = autoCompleteTextView;
        this.secondInput = autoCompleteTextView2;
        this.submitButton = appCompatButton;
    }

    public abstract void setViewModel(@Nullable BpjsPaymentViewModel bpjsPaymentViewModel);
}
