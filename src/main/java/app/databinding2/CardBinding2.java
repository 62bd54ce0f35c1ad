package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuViewModel;

/**
 * Binding for a single CardView backed by a MenuViewModel.
 */
public abstract class CardBinding2 extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  /**
   * No setter is declared. Direct writes to item do not notify observers or schedule a rebind.
   */
  @Bindable
  public MenuViewModel item;

  public CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
