package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of HeaderItemBinding, the binding of layout_withdraw_agent_failed: the header text the
 * result shows (tx_header).
 */
public abstract class HeaderItemBase extends ViewDataBinding {

    @NonNull
    public final TextView txHeader;

    public HeaderItemBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txHeader = txHeader;
    }
}
