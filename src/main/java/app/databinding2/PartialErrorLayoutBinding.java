package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Only the text view is kept; the layout and button passed to the constructor are not stored.
 */
public abstract class PartialErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    public String label;


    public PartialErrorLayoutBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.textView = textView;
    }
}
