/*
 * Binds a ScrollView that contains a text label to a GoldReceiptViewModel. The concrete subclass
 * implements setItem and applies the model to these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.gold.detail.GoldReceiptViewModel;

public abstract class ScrollTextBinding extends ViewDataBinding {

  @NonNull
  public final ScrollView masterLayout;

  @NonNull
  public final TextView label;

  @Bindable
  public GoldReceiptViewModel item;

  public ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's scrollView argument is exposed under the name masterLayout.
    this.masterLayout = scrollView;
    this.label = label;
  }

  public abstract void setItem(@Nullable GoldReceiptViewModel item);
}
