package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MonthHeaderViewModel;

/**
 * The RecyclerView argument is not kept. Only headerText is stored, and mOrder has no setter in
 * this type.
 */
public abstract class ItemPointHistoryMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  public MonthHeaderViewModel mOrder;

  public ItemPointHistoryMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderList, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}
