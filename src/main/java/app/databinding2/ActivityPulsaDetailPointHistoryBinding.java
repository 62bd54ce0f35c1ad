package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PointHistoryViewModel2;

/**
 * Keeps only the scroll view and the detail text.
 */
public abstract class ActivityPulsaDetailPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailText;

  /**
   * No setter is declared here, so this public field is the only writer.
   */
  @Bindable
  public PointHistoryViewModel2 mPointHistory;

  public ActivityPulsaDetailPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.detailText = detailText;
  }
}
