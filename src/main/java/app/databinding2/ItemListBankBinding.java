package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuViewModel;

/**
 * Binding for a single CardView backed by a MenuViewModel: the mapper's binding for item_list_bank
 * (one bank's card: its logo, the selector background, a tap handed to the model).
 */
public class ItemListBankBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView mboundView2;

  public long mDirtyFlags = -1L;

  @NonNull
  public final CardView cardView;

  /**
   * No setter is declared. Direct writes to item do not notify observers or schedule a rebind.
   */
  @Bindable
  public MenuViewModel item;

  public ItemListBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  public ItemListBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cardView = (CardView) bindings[1];
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.cardView.setTag(null);
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(@Nullable MenuViewModel item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dallarel.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dallarel.android.BR.viewModel == variableId) {
      setItem((MenuViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MenuViewModel item = this.item;
    if ((dirtyFlags & 0x3L) == 0 || item == null) {
      return;
    }
    this.cardView.setForeground(item.getSelectorBackground());
    this.cardView.setOnClickListener(item::onItemClick);
    this.mboundView2.setImageDrawable(item.getIcon());
  }
}
