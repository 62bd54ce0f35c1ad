/*
 * Holds a title, two image views and a subtitle for a shop list row, plus a bindable
 * AgroShopItemViewModel. The concrete subclass implements setItem to take the model and rebind
 * these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import agro.shop.list.AgroShopItemViewModel;

public abstract class IconTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView agentChatIv;

  @NonNull
  public final ImageView agentCallIv;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until setItem or a direct assignment supplies a model.
   */
  @Bindable
  public AgroShopItemViewModel item;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView agentChatIv, ImageView agentCallIv, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.agentChatIv = agentChatIv;
    this.agentCallIv = agentCallIv;
    this.subtitleText = subtitleText;
  }

  /**
   * The argument is nullable, so implementations have to cope with an absent model.
   */
  public abstract void setItem(@Nullable AgroShopItemViewModel item);
}
