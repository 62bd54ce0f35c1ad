/*
 * Declares the abstract binding for a layout driven by a TopUpGenerateCodeViewModel. It exposes
 * one text view and leaves setViewModel to a concrete subclass. The bound model sits in a public
 * field marked @Bindable, so it gets a data-binding property id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TopUpGenerateCodeViewModel;

/**
 * Base bound to a TopUpGenerateCodeViewModel. Only titleView is kept; the imageView argument is
 * not stored as a field.
 */
public abstract class ActivityGenerateCodeAlfamartBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @Bindable
    public TopUpGenerateCodeViewModel mViewModel;

    public ActivityGenerateCodeAlfamartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView titleView) {
        // The root view and local field count go to ViewDataBinding, which uses the count to size
        // the table of observables the binding can listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable TopUpGenerateCodeViewModel viewModel);

}
