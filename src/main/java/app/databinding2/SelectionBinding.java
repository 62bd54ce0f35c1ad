/*
 * Abstract data-binding holder with a bindable CategoryTextItemViewModel slot, an abstract setter
 * that binds it and a getter that reads it back.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CategoryTextItemViewModel;

/**
 * Base binding with no exposed views, holding a CategoryTextItemViewModel.
 */
public abstract class SelectionBinding extends ViewDataBinding {
  @Bindable
  public CategoryTextItemViewModel mSelectionViewModel;

  public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelectionViewModel(@Nullable CategoryTextItemViewModel selectionViewModel);

  /**
   * Returns the field as it stands, null until something assigns the model.
   */
  @Nullable
  public CategoryTextItemViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }
}
