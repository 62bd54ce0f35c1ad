/*
 * Abstract data binding for an avatar row. It holds an icon ImageView and a name TextView, and
 * exposes a public PpobBrandViewModel variable that a concrete subclass applies in setAvatar. The
 * constructor accepts an iconHolder argument but keeps it nowhere, so that view is not reachable
 * through this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PpobBrandViewModel;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @Bindable
    public PpobBrandViewModel avatar;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconHolder, ImageView iconView, TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Nullable
    public PpobBrandViewModel getAvatar() {
        return avatar;
    }

    public abstract void setAvatar(@Nullable PpobBrandViewModel avatar);
}
