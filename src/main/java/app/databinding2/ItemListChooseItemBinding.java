/*
 * Declares an item binding that keeps one container LinearLayout and holds an ItemDetailViewModel
 * item, set by subclasses through setItem and read back through getItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ItemDetailViewModel;

public abstract class ItemListChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  public ItemDetailViewModel item;

  public ItemListChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  public abstract void setItem(@Nullable ItemDetailViewModel item);

  /**
   * Returns the stored item, or null when none has been set.
   */
  @Nullable
  public ItemDetailViewModel getItem() {
    return item;
  }
}
