package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransactionItemViewModel;

/**
 * The binding OrderHistoryAdapter names for item_list_order; ListItemBindingImpl is the one the
 * mapper builds.
 */
public abstract class ItemListOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView productNameText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView totalPriceText;
  @Bindable
  public TransactionItemViewModel mViewModel;

  public ItemListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView dateText, TextView phoneText, TextView productNameText,
      TextView statusText, TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.dateText = dateText;
    this.phoneText = phoneText;
    this.productNameText = productNameText;
    this.statusText = statusText;
    this.totalPriceText = totalPriceText;
  }

  public abstract void setViewModel(@Nullable TransactionItemViewModel viewModel);

  @Nullable
  public TransactionItemViewModel getViewModel() {
    return mViewModel;
  }
}
