package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.telsarix.screenstate.AgroTransactionViewModel;

/**
 * Binding of the agro order confirmation screen, bound to an AgroTransactionViewModel.
 */
public abstract class ConfirmPaymentBinding extends ViewDataBinding {

  @Bindable
  public AgroTransactionViewModel viewModel;

  public ConfirmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AgroTransactionViewModel viewModel);

  @Nullable
  public AgroTransactionViewModel getViewModel() {
    return viewModel;
  }
}
