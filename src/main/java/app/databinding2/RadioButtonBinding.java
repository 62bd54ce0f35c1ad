/*
 * Declares the abstract binding for a selectable price row with a radio button, texts, icon and
 * button. It has no view model and keeps no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.util.view.ToggleableRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding {

    public RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatButton nonConfirm, TextView priceTextView, ToggleableRadioButton radioButton
        , TextView saldoTextView, TextView goldTextView, TextView giftTextView
        , ImageView iconView) {
        // The view arguments are accepted only to match the constructor shape. Nothing beyond the
        // three base values reaches ViewDataBinding, so callers cannot read any of these views
        // back through this type.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
