/*
 * Abstract data-binding holder exposing no views, whose only member besides the constructor is an
 * abstract setter for a WithdrawStatusViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.status.viewmodel.WithdrawStatusViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmptyViewModel(@Nullable WithdrawStatusViewModel emptyViewModel);
}
