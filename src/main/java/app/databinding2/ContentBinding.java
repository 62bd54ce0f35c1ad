/*
 * Exposes the content layout and title text of a row bound to a GoldTransactionItemViewModel.
 * setViewModel is left to a subclass, and nothing here assigns the viewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.gold.history.GoldTransactionItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    public GoldTransactionItemViewModel viewModel;
    @NonNull
    public final TextView titleText;

    /**
     * The linear layout fills contentLayout and the text view fills titleText, in argument order.
     */
    public ContentBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.titleText = textView;
    }

    public abstract void setViewModel(@Nullable GoldTransactionItemViewModel goldTransactionItemViewModel);
}
