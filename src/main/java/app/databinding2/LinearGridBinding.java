/*
 * Abstract binding that takes five LinearLayouts but stores none of them, keeping only a bindable
 * TopUpPaymentPresenter field and an abstract setViewModel for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topup.history.TopUpPaymentPresenter;

public abstract class LinearGridBinding extends ViewDataBinding  {

    // variables
    @Bindable
    public TopUpPaymentPresenter viewModel;

    public LinearGridBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout customOctoFinish
        , android.widget.LinearLayout octoLayout
        , android.widget.LinearLayout octoFinish
        , android.widget.LinearLayout octoShowPpob
        , android.widget.LinearLayout octoFailedLayout
        ) {
        // Only the root and field count reach the base class, and the five layout arguments are
        // dropped here.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable app.topup.history.TopUpPaymentPresenter viewModel);

}
