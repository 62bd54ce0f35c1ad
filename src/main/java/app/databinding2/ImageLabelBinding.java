/*
 * Binds an icon and a label to a WithdrawFailedViewModel held in mItem; the constructor forwards
 * the binding basics to ViewDataBinding and keeps both views in final fields, and a concrete
 * subclass implements setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawFailedViewModel;

public abstract class ImageLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * Public field; writing it directly does not go through setItem.
   */
  @Bindable
  public WithdrawFailedViewModel mItem;

  public ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable WithdrawFailedViewModel item);
}
