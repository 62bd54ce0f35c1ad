/*
 * Abstract data-binding holder for a toolbar form with a title and three edit texts, with an
 * abstract setter taking an OrderViewModel and no field that keeps the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.drone.order.OrderViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText fieldOne;

  @NonNull
  public final EditText fieldTwo;

  @NonNull
  public final EditText fieldThree;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * the title, the three edit texts and the toolbar in argument order.
   */
  public ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText fieldOne, EditText fieldTwo, EditText fieldThree,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable OrderViewModel toolbarViewModel);
}
