/*
 * Holds view references for an order list screen: a root layout, a title, a progress bar, an
 * action button, a text input and a pull-to-refresh container. It also holds a bindable
 * OrderListViewModel. No setter for the model is declared here, so it reaches item by direct
 * assignment or through the concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.OrderListViewModel;

public abstract class FragmentListOrderEcommerceBinding extends ViewDataBinding {

  /**
   * Separate from the _root view handed to the base class; this is the RelativeLayout passed in as
   * the root argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public and bindable; null until a model is assigned.
   */
  @Bindable
  public OrderListViewModel item;

  public FragmentListOrderEcommerceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView titleText, RecyclerView recyclerView, ProgressBar progressBar,
      AppCompatButton actionButton, EditText editText, SwipeRefreshLayout refreshLayout) {
    // The base constructor runs first, so the view fields are unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.editText = editText;
    this.refreshLayout = refreshLayout;
  }
}
