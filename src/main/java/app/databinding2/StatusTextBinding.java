/*
 * Abstract binding that keeps two of the five views its constructor takes: statusText, and
 * dateText, which holds the view passed as voucherText. setUser, implemented by a subclass, takes
 * a nullable UserViewModel, and this class declares no bindable field for it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.session.UserViewModel;

public abstract class StatusTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  public StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView certificateNumberText, LinearLayout detailLayout, TextView statusText,
      ImageView statusView, TextView voucherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.dateText = voucherText;
  }

  public abstract void setUser(@Nullable UserViewModel user);
}
