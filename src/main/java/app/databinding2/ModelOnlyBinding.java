/*
 * Holds no view fields, only a ProductItemViewModel that is set through setDataModel and read back
 * through getDataModel, which returns null until a model is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.detail.ProductItemViewModel;

public abstract class ModelOnlyBinding extends ViewDataBinding {
  @Bindable
  public ProductItemViewModel dataModel;

  /**
   * Only the base constructor runs here, so any view access goes through the root view held by
   * ViewDataBinding.
   */
  public ModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataModel(@Nullable ProductItemViewModel dataModel);

  @Nullable
  public ProductItemViewModel getDataModel() {
    return dataModel;
  }
}
