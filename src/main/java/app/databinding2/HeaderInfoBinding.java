/*
 * Abstract binding exposing a title and a subtitle TextView, with a public
 * WithdrawHistoryItemViewModel variable that a concrete subclass applies via setHeader.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.history.WithdrawHistoryItemViewModel;

public abstract class HeaderInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public WithdrawHistoryItemViewModel header;

    /**
     * subtitleText is filled from the valueText argument. wrapper and infoContainer are taken but
     * not stored, so they cannot be reached through this binding.
     */
    public HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RelativeLayout wrapper, TextView valueText, LinearLayout infoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = titleText;
        this.subtitleText = valueText;
    }

    public abstract void setHeader(@Nullable WithdrawHistoryItemViewModel header);
}
