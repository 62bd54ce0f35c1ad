/*
 * Abstract binding that holds a bindable WithdrawPendingViewModel in mBanner. Its constructor
 * takes a message view but keeps no reference to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawPendingViewModel;

public abstract class BannerBinding extends ViewDataBinding {
  @Bindable
  public WithdrawPendingViewModel mBanner;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
