package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.payment.PpobPaymentPresenter;

/**
 * Base for a list row that is bound to a PpobPaymentPresenter.
 */
public abstract class ActivityChoosePaymentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @Bindable
    public PpobPaymentPresenter listItem;
    @NonNull
    public final ImageView iconView;

    /**
     * Only the first two layouts and the image view are kept as fields. The order of the arguments
     * must match that mapping.
     */
    public ActivityChoosePaymentBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.iconView = imageView;
    }

    public abstract void setListItem(@Nullable PpobPaymentPresenter ppobPaymentPresenter);
}
