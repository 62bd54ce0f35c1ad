/*
 * Abstract binding holding one label TextView and a public OptionViewModel variable. getDetail
 * returns that field as last assigned, and a concrete subclass must implement setDetail.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.OptionViewModel;

public abstract class DetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    public OptionViewModel detail;

    public DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.label = label;
    }

    @Nullable
    public OptionViewModel getDetail() {
        return detail;
    }

    public abstract void setDetail(@Nullable OptionViewModel detail);
}
