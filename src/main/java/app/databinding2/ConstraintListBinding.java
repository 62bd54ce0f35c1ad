/*
 * Abstract data-binding holder exposing a list and a title text view from a constraint-layout
 * root, with a bindable CategoriesViewModel set through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CategoriesViewModel;

public abstract class ConstraintListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable model slot that stays null until something assigns it.
   */
  @Bindable
  public CategoriesViewModel mConstraintViewModel;

  /**
   * The binding component, root view and local field count go to ViewDataBinding; the list and
   * title views are kept as fields.
   */
  public ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView itemList, TextView detailText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.titleText = titleText;
  }

  public abstract void setConstraintViewModel(
      @Nullable CategoriesViewModel constraintViewModel);
}
