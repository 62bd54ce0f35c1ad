/*
 * Carries only a PpobPaymentViewModel variable for an overlay layout, and leaves setViewModel to a
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PpobPaymentViewModel;

public abstract class OverlayBinding extends ViewDataBinding {
    @Bindable
    public PpobPaymentViewModel viewModel;

    /**
     * Neither layout argument is stored, so this binding exposes no views of its own.
     */
    public OverlayBinding(Object obj, View view, int i, RelativeLayout relativeLayout, LinearLayout linearLayout) {
        super(obj, view, i);
    }

    public abstract void setViewModel(@Nullable PpobPaymentViewModel ppobPaymentViewModel);
}
