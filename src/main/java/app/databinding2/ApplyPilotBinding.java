package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel;

/**
 * Three-step pilot application screen. Each step is its own included binding, and all three are
 * driven by one ApplyPilotViewModel.
 */
public abstract class ApplyPilotBinding extends ViewDataBinding {
  public abstract void setViewModel(@Nullable ApplyPilotViewModel viewModel);

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditTextBinding2 stepInfoBinding;

  @NonNull
  public final FilterChipBinding stepDroneBinding;

  @NonNull
  public final NumberInputBinding stepExpBinding;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ApplyPilotViewModel viewModel;

  public ApplyPilotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditTextBinding2 stepInfoBinding, FilterChipBinding stepDroneBinding,
      NumberInputBinding stepExpBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.stepInfoBinding = stepInfoBinding;
    // Registers the included binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.stepInfoBinding);
    this.stepDroneBinding = stepDroneBinding;
    setContainedBinding(this.stepDroneBinding);
    this.stepExpBinding = stepExpBinding;
    setContainedBinding(this.stepExpBinding);
    this.toolbar = toolbar;
  }
}
