/*
 * Declares the binding for the item_list_pdam layout, holding a ProviderStatusStyle item, and
 * offers static inflate helpers that build it from that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

import app.melsato.pdam.ProviderStatusStyle;

public abstract class ItemListPdamBinding extends ViewDataBinding {
  @Bindable
  protected ProviderStatusStyle mItem;

  public ItemListPdamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pdamImageView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ProviderStatusStyle getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable ProviderStatusStyle item);

  @NonNull
  public static ItemListPdamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListPdamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a view group; the cast holds only if that layout's binding class is
    // this one.
    return (ItemListPdamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_pdam, null, false, bindingComponent);
  }
}
