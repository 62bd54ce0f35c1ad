/*
 * Declares the abstract binding for a form with one labelled input and a send control, driven by a
 * JobSubmitViewModel. Unlike most bindings here, the model field is protected and read through
 * getViewModel, while a subclass implements setViewModel to store it.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drone.job.submit.JobSubmitViewModel;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView btnSend;

    /**
     * Protected rather than public, so code outside the binding's package or subclasses must use
     * getViewModel.
     */
    @Bindable
    protected JobSubmitViewModel mViewModel;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSend, TextView freightCodeLabel, EditText freightCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.labelView = freightCodeLabel;
        this.inputEditText = freightCodeView;
    }
    public abstract void setViewModel(@Nullable JobSubmitViewModel viewModel);

    @Nullable
    public JobSubmitViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model.
        return mViewModel;
    }
}
