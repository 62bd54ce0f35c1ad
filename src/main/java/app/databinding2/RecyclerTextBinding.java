package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MonthItemViewModel;

/**
 * Base binding for a RecyclerView with a TextView label, holding a MonthItemViewModel.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textLabel;

  @Bindable
  public MonthItemViewModel mRecyclerTextViewModel;

  public RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.textLabel = textLabel;
  }

  public abstract void setRecyclerTextViewModel(@Nullable MonthItemViewModel recyclerTextViewModel);

  /**
   * Returns the stored view model as it is, and null before any has been set.
   */
  @Nullable
  public MonthItemViewModel getRecyclerTextViewModel() {
    return mRecyclerTextViewModel;
  }
}
