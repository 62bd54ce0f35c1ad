/*
 * Model for one selectable option chip. Its background and text colour come from the option's
 * enabled and selected flags, and a click reports the option and its position to the listener.
 * When the given size is zero, both the constructor and setOption force the option to enabled.
 * This changes the Option object that was passed in, not a copy held by the model.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import com.dallarel.android.R;
import com.dallarel.android.model.Option;

public class OptionViewModel extends BaseObservable {

    public Context context;
    public Option option;
    public int position;
    public int count;
    public OptionSelectListener listener;

    public interface OptionSelectListener {
        void onOptionSelected(Option option, int position);
    }

    public OptionViewModel(Context context, OptionSelectListener listener, Option option, int position, int size) {
        this.context = context;
        this.listener = listener;
        this.option = option;
        this.position = position;
        this.count = size;

        // A size of 0 marks the option enabled, so the chip is shown as available even if the data
        // said it was not.
        if(count == 0) {
            option.setEnabled(true);
        }
    }

    public void setOption(Option option, int position, int size) {
        this.option = option;
        this.position = position;
        this.count = size;

        if(count == 0) {
            option.setEnabled(true);
        }
        notifyChange();
    }

    public Drawable getBackground() {
        // Availability is checked before selection, so a selected option that is unavailable still
        // gets the dark border.
        if(!isAvailable()) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.square_round_border_dark, null);
        } else if(this.option.isSelected()) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.blue_button_corner_selector, null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.square_round_border, null);
        }
    }

    public int getTextColor() {
        // Only an available, selected option gets white text. Unavailable and unselected options
        // both use charcoal.
        if(!isAvailable()) {
            return context.getResources().getColor(R.color.charcoal);
        } else if(this.option.isSelected()) {
            return context.getResources().getColor(R.color.white);
        } else {
            return context.getResources().getColor(R.color.charcoal);
        }
    }

    public String getName() {
        return option.getName();
    }

    public boolean isAvailable() {
        // A null enabled flag counts as unavailable.
        return option.isEnabled() == null ? false : option.isEnabled();
    }

    public void onItemClick(View view) {
        // Clicks are forwarded even for unavailable options. A null listener makes the click do
        // nothing.
        if(listener != null) {
            listener.onOptionSelected(option, position);
        }
    }
}
