/*
 * Declares the binding for an apply-pilot screen: a title text view, a toolbar, three nested step
 * bindings and a view model slot that subclasses fill through setViewModel. The constructor stores
 * each view and marks the three nested bindings as contained in this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel;

public abstract class ApplyPilotBinding extends ViewDataBinding {
  public abstract void setViewModel(@Nullable ApplyPilotViewModel viewModel);

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LayoutApplyPilotStepDroneBinding droneLayout;

  @NonNull
  public final FilterChipBinding expLayout;

  @NonNull
  public final NumberInputBinding profileLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass stores a view model here, and getViewModel returns it as is; being
   * protected, it is read from outside only through that getter.
   */
  @Bindable
  protected ApplyPilotViewModel viewModel;

  public ApplyPilotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LayoutApplyPilotStepDroneBinding stepInfoBinding, FilterChipBinding stepDroneBinding,
      NumberInputBinding stepExpBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.droneLayout = stepInfoBinding;
    // Marking each nested binding as contained ties it to this binding, so its pending work is
    // carried out as part of this binding's rebind rather than on its own schedule.
    setContainedBinding(this.droneLayout);
    this.expLayout = stepDroneBinding;
    setContainedBinding(this.expLayout);
    this.profileLayout = stepExpBinding;
    setContainedBinding(this.profileLayout);
    this.toolbar = toolbar;
  }

  @Nullable
  public ApplyPilotViewModel getViewModel() {
      return viewModel;
  }
}
