package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps a single LinearLayout and has no bound variable, so nothing needs setting after
 * construction.
 */
public abstract class FragmentMenuInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  public FragmentMenuInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
