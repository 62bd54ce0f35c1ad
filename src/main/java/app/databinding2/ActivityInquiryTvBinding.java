package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.inquiry.TvInquiryViewModel;

/**
 * Base binding for a search form with an icon, two autocomplete inputs and a submit button, bound
 * to a TvInquiryViewModel.
 */
public abstract class ActivityInquiryTvBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AutoCompleteTextView firstInput;
    @NonNull
    public final AutoCompleteTextView secondInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    // variables
    @Bindable
    public TvInquiryViewModel viewModel;

    /**
     * Views are stored in argument order. Swapping firstInput and secondInput at a call site would
     * silently exchange the two fields.
     */
    public ActivityInquiryTvBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.AutoCompleteTextView firstInput
        , android.widget.AutoCompleteTextView secondInput
        , androidx.appcompat.widget.AppCompatButton submitButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(@Nullable app.melsato.inquiry.TvInquiryViewModel viewModel);

}
