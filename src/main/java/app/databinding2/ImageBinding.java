/*
 * Abstract data-binding holder exposing a single image view inside a linear layout, bound to an
 * ActiveWithdrawViewModel through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdraw.code.fragment.ActiveWithdrawViewModel;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Bindable model slot, null until assigned.
   */
  @Bindable
  public ActiveWithdrawViewModel mImageViewModel;

  /**
   * Sends the binding component, root view and field count to ViewDataBinding and keeps only the
   * image view.
   */
  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageViewModel(@Nullable ActiveWithdrawViewModel imageViewModel);
}
