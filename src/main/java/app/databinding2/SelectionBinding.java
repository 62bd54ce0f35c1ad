package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CategoryItemViewModel2;

/**
 * Base binding with no exposed views, holding a CategoryItemViewModel2.
 */
public abstract class SelectionBinding extends ViewDataBinding {
  @Bindable
  public CategoryItemViewModel2 mSelectionViewModel;

  public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelectionViewModel(@Nullable CategoryItemViewModel2 selectionViewModel);

  /**
   * Null until a view model has been stored.
   */
  @Nullable
  public CategoryItemViewModel2 getSelectionViewModel() {
    return mSelectionViewModel;
  }
}
