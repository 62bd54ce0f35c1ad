/*
 * Holds the views of a confirmation screen showing amount, fee, total, date, reference, status and
 * note inside a SwipeRefreshLayout, plus a bindable TopUpConfirmationViewModel. The constructor
 * passes the binding basics to ViewDataBinding and then keeps each view in a final field;
 * setViewModel is left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.view.topup.confirmation.TopUpConfirmationViewModel;

public abstract class TopUpConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView backButton;

  @Bindable
  public TopUpConfirmationViewModel viewModel;

  /**
   * Arguments bind by position; the ImageView comes in as image, right after detailLayout, and is
   * stored as backButton, so it must stay in that slot.
   */
  public TopUpConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView feeText, TextView totalText, LinearLayout detailLayout,
      ImageView image, TextView dateText, TextView referenceText, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, TextView textView1, TextView statusText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.detailLayout = detailLayout;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.noteText = noteText;
    // Assigned last although image is the fifth argument; the order of these assignments does not
    // matter because each writes a different final field.
    this.backButton = image;
  }

  public abstract void setViewModel(@Nullable TopUpConfirmationViewModel viewModel);
}
