package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with a single RecyclerView. It has no bindable variable, only the list
 * view.
 */
public abstract class ActivitySalesHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  public ActivitySalesHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }
}
