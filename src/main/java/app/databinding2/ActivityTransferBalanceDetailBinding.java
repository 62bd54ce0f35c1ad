package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransferViewModel;

/**
 * Base for a header with an icon and three texts, bound to a TransferViewModel through setModel.
 */
public abstract class ActivityTransferBalanceDetailBinding extends ViewDataBinding {
    @Bindable
    public TransferViewModel model;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * Six of the seven arguments are TextViews. titleText, subtitleText and valueText are taken
     * from the fourth, sixth and seventh positions, so that order matters.
     */
    public ActivityTransferBalanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerLabel, ImageView iconImage, TextView nativeText, TextView titleText, TextView foreignText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setModel(@Nullable TransferViewModel model);

}
