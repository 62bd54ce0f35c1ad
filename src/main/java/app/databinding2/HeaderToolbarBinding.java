/*
 * Abstract data-binding holder for a toolbar header with back and menu images, a title, a subtitle
 * and a header layout, bound to a ShopItemPresenter through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import agro.shop.item.ShopItemPresenter;

public abstract class HeaderToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar headerToolbar;

  /**
   * Bindable model slot typed as ShopItemPresenter, null until assigned.
   */
  @Bindable
  public ShopItemPresenter mHeaderViewModel;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores each view; callers must pass the two images before the texts and layouts to match this
   * order.
   */
  public HeaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView menuImage, TextView titleText, RelativeLayout headerLayout,
      TextView subtitleText, Toolbar headerToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.headerToolbar = headerToolbar;
  }

  public abstract void setHeaderViewModel(@Nullable ShopItemPresenter headerViewModel);
}
