/*
 * Abstract binding for a header that keeps the back and share icons, an info layout and one text
 * view, plus a bindable WaitingPaymentPresenterImpl in mProfile that a subclass sets through
 * setProfile. The constructor drops headerLayout and detailLayout, and it stores the priceText
 * parameter in the field named nameText.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ppob.payment.waiting.WaitingPaymentPresenterImpl;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Holds the view passed to the constructor as priceText.
   */
  @NonNull
  public final TextView nameText;

  @Bindable
  public WaitingPaymentPresenterImpl mProfile;

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView shareView, LinearLayout headerLayout, LinearLayout detailLayout,
      LinearLayout infoLayout, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.shareView = shareView;
    this.infoLayout = infoLayout;
    this.nameText = priceText;
  }

  public abstract void setProfile(@Nullable WaitingPaymentPresenterImpl profile);
}
