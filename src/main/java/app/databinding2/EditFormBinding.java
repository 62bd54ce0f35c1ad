/*
 * Abstract data-binding holder for an input form with two text fields, an action button, two
 * relative layouts and a list, bound to a PpobInquiryViewModel through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.PpobInquiryViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstEdit;

  @NonNull
  public final TextInputEditText secondEdit;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Bindable model slot; unlike the other holders it is named without the m prefix, so code
   * reading it must use editViewModel.
   */
  @Bindable
  public PpobInquiryViewModel editViewModel;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores all six views in argument order.
   */
  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstEdit, TextInputEditText secondEdit, RelativeLayout footerLayout,
      AppCompatButton actionButton, RelativeLayout bottomLayout, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.itemList = itemList;
  }

  public abstract void setEditViewModel(@Nullable PpobInquiryViewModel editViewModel);
}
