/*
 * Exposes the title, subtitle, icon and action text views of an apply-result screen bound to a
 * ResultApplyPilotViewModel. setViewModel is left to a subclass, and getViewModel returns the
 * protected field that the subclass sets.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.view.drone.pilot.apply.ResultApplyPilotViewModel;

public abstract class ResultApplyPilotBinding extends ViewDataBinding {
    @Bindable
    protected ResultApplyPilotViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView actionText;

    /**
     * Arguments map in order: the first text view to titleText, the second to subtitleText, the
     * image view to iconView and the third text view to actionText.
     */
    public ResultApplyPilotBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.actionText = textView3;
    }

    public abstract void setViewModel(@Nullable ResultApplyPilotViewModel resultApplyPilotViewModel);

    @Nullable
    public ResultApplyPilotViewModel getViewModel() {
        return viewModel;
    }
}
