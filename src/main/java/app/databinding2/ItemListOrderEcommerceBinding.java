package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.EcommerceOrderViewModel;

/**
 * The mapper's binding for item_list_order_ecommerce: one e-commerce order row shown from an
 * EcommerceOrderViewModel (shop, date, total, note, status); a tap on the row opens the order.
 */
public class ItemListOrderEcommerceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView shopNameText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final TextView statusText;
  @Bindable
  public EcommerceOrderViewModel mViewModel;
  public long mDirtyFlags = -1L;

  public ItemListOrderEcommerceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  public ItemListOrderEcommerceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.container = (LinearLayout) bindings[0];
    this.shopNameText = (TextView) bindings[1];
    this.dateText = (TextView) bindings[2];
    this.totalText = (TextView) bindings[3];
    this.noteText = (TextView) bindings[4];
    this.statusText = (TextView) bindings[5];
    this.container.setTag(null);
    this.shopNameText.setTag(null);
    this.dateText.setTag(null);
    this.totalText.setTag(null);
    this.noteText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable EcommerceOrderViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public EcommerceOrderViewModel getViewModel() {
    return mViewModel;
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
    if (BR.viewModel == variableId) {
      setViewModel((EcommerceOrderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final EcommerceOrderViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.shopNameText, viewModel.getShopName());
    TextViewBindingAdapter.setText(this.dateText, viewModel.getFormattedDate());
    TextViewBindingAdapter.setText(this.totalText, viewModel.getFormattedTotal());
    TextViewBindingAdapter.setText(this.noteText, viewModel.getNote());
    TextViewBindingAdapter.setText(this.statusText, viewModel.getStatus());
    this.statusText.setTextColor(viewModel.getStatusColor());
    this.statusText.setBackground(viewModel.getStatusDrawable());
    this.container.setOnClickListener(viewModel::onItemListOrderClick);
  }
}
