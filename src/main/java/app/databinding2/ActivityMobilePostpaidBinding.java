package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.PhoneCheckViewModel;

/**
 * Base binding for a single-input form with an action button, whose variable is a
 * PhoneCheckViewModel.
 */
public abstract class ActivityMobilePostpaidBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final AutoCompleteTextView customerNoEt;
    @NonNull
    public final TextInputLayout customerNoTil;
    // variables
    @Bindable
    protected PhoneCheckViewModel mViewModel;

    /**
     * inputContainer is accepted but not kept. Only the button, field and layout are exposed.
     */
    public ActivityMobilePostpaidBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.AutoCompleteTextView inputField
        , android.widget.LinearLayout inputContainer
        , com.google.android.material.textfield.TextInputLayout inputLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.customerNoEt = inputField;
        this.customerNoTil = inputLayout;
    }
    @Nullable
    public PhoneCheckViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PhoneCheckViewModel viewModel);

}
