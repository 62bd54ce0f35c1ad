/*
 * Abstract binding for a form with a list, a search input, a submit button and an empty-state text
 * inside a RelativeLayout. The constructor stores each view in the field with the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.sales.temporder.SalesPresenter;

public abstract class RecyclerFormBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Stays null until a subclass's setDetail assigns it, and setDetail also accepts null, so
   * readers of mDetail must handle null.
   */
  @Bindable
  public SalesPresenter mDetail;

  public RecyclerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout formLayout, TextView emptyText, RecyclerView itemList,
      TextInputEditText searchInput, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.searchInput = searchInput;
    this.submitButton = submitButton;
  }

  public abstract void setDetail(@Nullable SalesPresenter detail);
}
