package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PpobHistoryItemViewModel;

/**
 * Keeps only the scroll view and the name text.
 */
public abstract class ActivityMultifinanceDetailTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView nameText;

  /**
   * No setter is declared here, so this public field is the only way to write it.
   */
  @Bindable
  public PpobHistoryItemViewModel mUser;

  public ActivityMultifinanceDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.nameText = nameText;
  }
}
