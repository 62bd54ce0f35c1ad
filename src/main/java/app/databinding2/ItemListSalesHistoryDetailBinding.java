/*
 * Gives access to a single LinearLayout, taken from the formContainer argument, and holds a
 * SalesDetailViewModel for data binding. setItemModel supplies the model, and getItemModel returns
 * the itemModel field, which is null before the first set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SalesDetailViewModel;

public abstract class ItemListSalesHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  public SalesDetailViewModel itemModel;

  public ItemListSalesHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = formContainer;
  }

  public abstract void setItemModel(@Nullable SalesDetailViewModel itemModel);

  @Nullable
  public SalesDetailViewModel getItemModel() {
    return itemModel;
  }
}
