/*
 * Binds the menu info dialog layout without any variables. sViewsWithIds maps
 * R.id.menu_info_container to slot 1 for mapBindings. The array constructor takes that
 * LinearLayout and keeps the root FrameLayout from slot 0, and a pass clears mDirtyFlags without
 * touching any view. setVariable and onFieldChange return false for every input, so setting a
 * variable through the generic API reports it as unknown.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

/**
 * The mapper's binding for fragment_menu_info_dialog, the dialog that tells about a menu: wraps a
 * single LinearLayout and has no bound variable, so nothing needs setting after construction.
 */
public class FragmentMenuInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  public FragmentMenuInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must match the index that the array constructor casts to LinearLayout.
    sViewsWithIds.put(R.id.menu_info_container, 1);
  }

  public FrameLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentMenuInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the container at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public FragmentMenuInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because there is no observable to register.
    this(bindingComponent, root, 0, (LinearLayout) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 1 keeps hasPendingBindings true until the first pass sets the flags back to 0.
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Nothing is bound: a pass only clears the flags. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
