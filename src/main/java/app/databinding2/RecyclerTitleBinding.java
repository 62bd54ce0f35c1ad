/*
 * Declares a header binding that keeps one title text view and a bindable
 * TopUpHistoryHeaderViewModel item set by subclasses through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.history2.TopUpHistoryHeaderViewModel;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * There is no getter here, so callers read the public field; it is null until set.
   */
  @Bindable
  public TopUpHistoryHeaderViewModel item;

  public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable TopUpHistoryHeaderViewModel item);
}
