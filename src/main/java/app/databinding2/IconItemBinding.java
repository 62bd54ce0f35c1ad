/*
 * Binds an icon and its LinearLayout container to a CartItemViewModel. The views are fixed by the
 * constructor, while the model goes in through setItemModel and comes back out through
 * getItemModel. The getter reads mItemModel directly, so it returns null until a model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.CartItemViewModel;

public abstract class IconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public CartItemViewModel mItemModel;

  public IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
  }

  public abstract void setItemModel(@Nullable CartItemViewModel itemModel);

  @Nullable
  public CartItemViewModel getItemModel() {
    return mItemModel;
  }
}
