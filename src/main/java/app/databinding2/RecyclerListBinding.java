/*
 * Abstract data-binding holder for a list with an empty-state text view, bound to a TopUpViewModel
 * through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TopUpViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * Bindable model slot, null until assigned.
   */
  @Bindable
  public TopUpViewModel mRecyclerViewModel;

  /**
   * Hands the binding component, root view and field count to ViewDataBinding, then stores the
   * list and empty text views.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  public abstract void setRecyclerViewModel(@Nullable TopUpViewModel recyclerViewModel);
}
