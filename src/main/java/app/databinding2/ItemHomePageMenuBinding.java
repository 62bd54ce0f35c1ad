/*
 * Binds a menu item's icon, title and subtitle to a MenuItemViewModel in mItem; the constructor
 * forwards the binding basics to ViewDataBinding and stores the views, while a concrete subclass
 * implements setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.menu.MenuItemViewModel;

public abstract class ItemHomePageMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public MenuItemViewModel mItem;

  /**
   * Arguments bind by position, so the FrameLayout between iconImage and titleText must stay in
   * that slot for the text views to land in the right fields.
   */
  public ItemHomePageMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, FrameLayout frameLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable MenuItemViewModel item);
}
