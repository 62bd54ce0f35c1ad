/*
 * Holds typed references to the views of an order detail panel and a bindable OrderDetailViewModel
 * slot on top of the Android data-binding base class. A concrete subclass implements setItem,
 * which receives the model and binds it to these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.detail.OrderDetailViewModel;

public abstract class DetailPanelBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitle2Text;

  /**
   * Public and bindable, so it is null until setItem or a direct assignment supplies a model.
   */
  @Bindable
  public OrderDetailViewModel mItem;

  public DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, NestedScrollView scrollView, RecyclerView recyclerView,
      TextView subtitleText, RelativeLayout contentLayout, TextView footerText,
      View dimOverlay, TextView captionText, TextView thumbnail) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    // contentLayout is exposed as actionLayout, footerText as footerView and captionText as
    // subtitle2Text, so callers must use these field names.
    this.actionLayout = contentLayout;
    this.footerView = footerText;
    this.subtitle2Text = captionText;
  }

  public abstract void setItem(@Nullable OrderDetailViewModel item);
}
