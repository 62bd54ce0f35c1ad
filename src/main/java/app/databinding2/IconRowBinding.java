/*
 * Wraps a row of two icons, an action container and a label, bound to a WaitingPaymentPresenter.
 * The constructor takes six views and keeps four of them in final fields. The rowModel field is
 * filled through setRowModel and is null until that call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.payment.waiting.WaitingPaymentPresenter;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView labelText;

  @Bindable
  public WaitingPaymentPresenter rowModel;

  public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView infoIcon, LinearLayout backContainer,
      LinearLayout moreContainer, LinearLayout editContainer, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored by position: leftIcon from the 1st view, rightIcon from the 2nd, actionRow from
    // editContainer, the 5th, and labelText from the 6th, bodyText.
    this.leftIcon = imageView;
    this.rightIcon = infoIcon;
    this.actionRow = editContainer;
    this.labelText = bodyText;
  }

  public abstract void setRowModel(@Nullable WaitingPaymentPresenter rowModel);
}
