/*
 * Abstract base binding for a layout with a title text, a progress bar and an action button. It
 * holds those three views and a bindable Resource variable for subclasses to set. The constructor
 * forwards the local observable count and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.core.data.state.Resource;

public abstract class ResourceStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @Bindable
  public Resource mResource;

  public ResourceStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ProgressBar progressBar, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }
}
