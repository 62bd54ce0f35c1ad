/*
 * Holds the two views of an avatar-and-name layout and a WithdrawSuccessViewModel for data binding
 * to read. The constructor fixes both views once. The model is supplied later through
 * setProfileModel and stays null until then.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawSuccessViewModel;

public abstract class AvatarTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  @Bindable
  public WithdrawSuccessViewModel profileModel;

  public AvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = imageView;
    this.nameText = bodyText;
  }

  public abstract void setProfileModel(@Nullable WithdrawSuccessViewModel profileModel);
}
