/*
 * Declares the abstract binding for a small error-and-retry layout driven by an InquiryViewModel.
 * It keeps two text views and an AppCompatButton, and a subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.InquiryViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public InquiryViewModel mViewModel;

    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorTextView, AppCompatButton reloadButton, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The names are crossed: titleView holds the view passed as errorTextView, subtitleView
        // holds titleTextView, and actionButton holds reloadButton. Callers that read titleView
        // therefore get the error text view.
        this.titleView = errorTextView;
        this.actionButton = reloadButton;
        this.subtitleView = titleTextView;
    }
    public abstract void setViewModel(@Nullable InquiryViewModel viewModel);

}
