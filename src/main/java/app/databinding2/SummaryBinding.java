/*
 * Declares a summary row binding with name, value and total text views inside a linear layout. It
 * also holds a TopUpHistoryItemViewModel item set by subclasses through setItem and read through
 * getItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topup.history2.TopUpHistoryItemViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Public and bindable, so it can be read directly or through getItem; both give null until an
   * item is set.
   */
  @Bindable
  public TopUpHistoryItemViewModel item;

  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView valueView, TextView totalView, LinearLayout summaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
    this.totalView = totalView;
    this.summaryLayout = summaryLayout;
  }

  public abstract void setItem(@Nullable TopUpHistoryItemViewModel item);

  @Nullable
  public TopUpHistoryItemViewModel getItem() {
    return item;
  }
}
