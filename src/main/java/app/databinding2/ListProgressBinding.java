/*
 * Declares the binding for a list screen with a root relative layout, a title, a recycler view, a
 * progress bar and an action button. It also holds a bindable NotificationListViewModel item that
 * subclasses set through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.NotificationListViewModel;

public abstract class ListProgressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Public and null until set; assigning it directly runs no code of this class, while setItem is
   * the abstract hook subclasses implement.
   */
  @Bindable
  public NotificationListViewModel item;

  public ListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleView, RecyclerView recyclerView,
      ProgressBar progressBar, AppCompatButton actionButton) {
    // The int passed on is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  public abstract void setItem(@Nullable NotificationListViewModel item);
}
