/*
 * Declares a binding with one rating bar and a bindable ReviewViewModel item that subclasses take
 * through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.review.ReviewViewModel;

public abstract class RatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Public, so it can be read or replaced directly; it is null until set.
   */
  @Bindable
  public ReviewViewModel item;

  public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setItem(@Nullable ReviewViewModel item);
}
