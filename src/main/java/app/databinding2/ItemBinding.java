/*
 * Abstract binding with no views of its own that carries a bindable CategoryItemViewModel in
 * mItem. Subclasses implement setItem and must store the value in mItem, which is what getItem
 * returns.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CategoryItemViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  public CategoryItemViewModel mItem;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CategoryItemViewModel item);

  @Nullable
  public CategoryItemViewModel getItem() {
    return mItem;
  }
}
