/*
 * Abstract data-binding holder whose only exposed view is its linear-layout root, bound to a
 * ProviderItemViewModel through the abstract setter and read back through the getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.provider.ProviderItemViewModel;

public abstract class LinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  public ProviderItemViewModel mLinearViewModel;

  public LinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setLinearViewModel(@Nullable ProviderItemViewModel linearViewModel);

  /**
   * Returns the field's current value, which is null until something assigns the model.
   */
  @Nullable
  public ProviderItemViewModel getLinearViewModel() {
    return mLinearViewModel;
  }
}
