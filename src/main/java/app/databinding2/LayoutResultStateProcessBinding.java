package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transaction.result.ClaimResultViewModel;

/**
 * Icon plus text pair bound to a ClaimResultViewModel.
 */
public abstract class LayoutResultStateProcessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @Bindable
  public ClaimResultViewModel item;

  public LayoutResultStateProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setItem(@Nullable ClaimResultViewModel item);
}
