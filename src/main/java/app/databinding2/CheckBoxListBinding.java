/*
 * Holds the views of a list layout with a select check box, a label and a RecyclerView, plus a
 * bindable ShopCartViewModel in mSelection; a concrete subclass implements setSelection to supply
 * that model.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ShopCartViewModel;

public abstract class CheckBoxListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView labelText;

  /**
   * Assigning this public field directly does not call setSelection, so only the setter path can
   * trigger any view update a subclass performs.
   */
  @Bindable
  public ShopCartViewModel mSelection;

  public CheckBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, RelativeLayout layoutSelectHeader, CheckBox selectCheckBox,
      TextView footerText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.selectCheckBox = selectCheckBox;
    this.labelText = labelText;
  }

  public abstract void setSelection(@Nullable ShopCartViewModel selection);
}
