/*
 * Declares a binding that keeps one container LinearLayout and a ConfirmationItem item, written by
 * subclasses through setItem and read through getItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.confirmation.ConfirmationItem;

public abstract class SelectionContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  public ConfirmationItem item;

  public SelectionContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  public abstract void setItem(@Nullable ConfirmationItem item);

  /**
   * Returns the stored item as is, or null before any item is set.
   */
  @Nullable
  public ConfirmationItem getItem() {
    return item;
  }
}
