/*
 * Binds a LinearLayout container and a RecyclerView to a ListAchievementViewModel. The container
 * field is filled from the itemContainer argument. setListModel supplies the model, and
 * getListModel returns the listModel field, which is null until a model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListAchievementViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemList;

  @Bindable
  public ListAchievementViewModel listModel;

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = itemContainer;
    this.itemList = itemList;
  }

  public abstract void setListModel(@Nullable ListAchievementViewModel listModel);

  /**
   * Reads the public field, so a direct assignment to listModel shows up here even though it skips
   * setListModel.
   */
  @Nullable
  public ListAchievementViewModel getListModel() {
    return listModel;
  }
}
