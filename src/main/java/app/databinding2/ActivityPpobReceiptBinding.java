package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptViewModel;

/**
 * Base for a scrolling receipt layout bound to a ReceiptViewModel.
 */
public abstract class ActivityPpobReceiptBinding extends ViewDataBinding {
    @Bindable
    public ReceiptViewModel viewModel;
    @NonNull
    public final ScrollView scrollView;

    public ActivityPpobReceiptBinding(Object obj, View view, int i, ScrollView scrollView2) {
        super(obj, view, i);
        this.scrollView = scrollView2;
    }

    /**
     * The contract accepts a null view model. The scroll view reference stays valid regardless.
     */
    public abstract void setViewModel(@Nullable ReceiptViewModel receiptViewModel);
}
