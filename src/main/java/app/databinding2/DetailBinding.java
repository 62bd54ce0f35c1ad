/*
 * Abstract data-binding holder for an order detail screen, exposing a list, a header layout and a
 * text view, with a bindable OrderDetailPresenter set through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.detail2.OrderDetailPresenter;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView detailText;

  /**
   * Bindable model slot, typed as OrderDetailPresenter, null until assigned.
   */
  @Bindable
  public OrderDetailPresenter mDetailViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the list, header and text views.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailList, RelativeLayout headerLayout, TextView detailText, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailList = detailList;
    this.headerLayout = headerLayout;
    this.detailText = detailText;
  }

  public abstract void setDetailViewModel(@Nullable OrderDetailPresenter detailViewModel);
}
