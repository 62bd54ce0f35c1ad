/*
 * Exposes a title, an image and a subtitle for a withdrawal confirmation view, plus a bindable
 * WithdrawConfirmViewModel. The concrete subclass implements setItem and applies the model to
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

import app.withdraw.status.viewmodel.WithdrawConfirmViewModel;

public abstract class ThumbnailBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until setItem or a direct assignment supplies a model.
   */
  @Bindable
  public WithdrawConfirmViewModel item;

  public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView informationText, TextView titleText, ImageView thumbnail, TextView footerText,
      TextView subtitleText) {
    // The base class receives the component, root view and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable WithdrawConfirmViewModel item);
}
