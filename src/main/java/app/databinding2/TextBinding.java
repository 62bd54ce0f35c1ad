/*
 * Holds a single text view bound to an ItemViewModel, with setViewModel left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topup.nominal.ItemViewModel;

public abstract class TextBinding extends ViewDataBinding {
    /**
     * Nothing here assigns this field; it stays null until a subclass's setViewModel or a caller
     * sets it.
     */
    @Bindable
    public ItemViewModel viewModel;
    @NonNull
    public final TextView textView;

    public TextBinding(Object obj, View view, int i, TextView textView2) {
        super(obj, view, i);
        this.textView = textView2;
    }

    public abstract void setViewModel(@Nullable ItemViewModel itemViewModel);
}
