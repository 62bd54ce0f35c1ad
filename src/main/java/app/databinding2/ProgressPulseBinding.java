/*
 * Abstract binding for a progress screen that exposes only the CoordinatorLayout. The progress
 * layout and PulseView passed to the constructor are not kept, and the bindable
 * WithdrawStatusViewModel in mProgress is assigned by a subclass's setProgress, which also accepts
 * null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gigamole.library.PulseView;

import app.withdraw.status.WithdrawStatusViewModel;

public abstract class ProgressPulseBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Bindable
  public WithdrawStatusViewModel mProgress;

  public ProgressPulseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout progressLayout, PulseView pulseView, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setProgress(@Nullable WithdrawStatusViewModel progress);
}
