/*
 * Exposes the views of a purchase history detail screen bound to a HistoryPurchaseViewModel,
 * including a nested bottom binding for the transaction's bottom section. setViewModel is left to
 * a subclass, and getViewModel returns whatever that subclass stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.view.drone.history.detail.HistoryPurchaseViewModel;

public abstract class PurchaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final NestedScrollView contentLayout;
    /**
     * The field is protected, so only subclasses and classes in this package assign it; outside
     * code reads it through getViewModel.
     */
    @Bindable
    protected HistoryPurchaseViewModel viewModel;
    @NonNull
    public final BottomDetailTransactionBinding bottomLayout;
    @NonNull
    public final TextView statusText;

    /**
     * Only some arguments are kept: the second image view, the third text view, the second linear
     * layout and the frame layout are accepted but not stored.
     */
    public PurchaseDetailBinding(Object obj, View view, int i, BottomDetailTransactionBinding bottomDetailTransactionBinding, ImageView imageView, NestedScrollView nestedScrollView, LinearLayout linearLayout, TextView textView, TextView textView2, ImageView imageView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, LinearLayout linearLayout3, FrameLayout frameLayout) {
        super(obj, view, i);
        this.bottomLayout = bottomDetailTransactionBinding;
        // Registers the bottom binding as contained, so executing this binding's pending bindings
        // also runs those of the nested one.
        setContainedBinding(this.bottomLayout);
        this.photoView = imageView;
        this.contentLayout = nestedScrollView;
        this.sectionView = linearLayout;
        this.statusText = textView;
        this.dateText = textView2;
        this.priceText = textView4;
        this.errorLayout = linearLayout3;
    }

    public abstract void setViewModel(@Nullable HistoryPurchaseViewModel historyPurchaseViewModel);

    @Nullable
    public HistoryPurchaseViewModel getViewModel() {
        return viewModel;
    }
}
