/*
 * Abstract data-binding holder for a web content screen exposing a title text and a WebView, bound
 * to a GamificationViewModel through the abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.gamification.GamificationViewModel;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView contentWeb;

  /**
   * Bindable model slot, null until assigned.
   */
  @Bindable
  public GamificationViewModel mWebViewModel;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores the title and web view.
   */
  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, WebView contentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentWeb = contentWeb;
  }

  public abstract void setWebViewModel(@Nullable GamificationViewModel webViewModel);
}
