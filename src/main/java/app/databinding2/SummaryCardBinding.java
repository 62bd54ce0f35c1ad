/*
 * Abstract binding for a summary card that keeps the card frame, the logo, and the header, body
 * and footer layouts, and drops the divider and content layouts it is also given. It carries a
 * bindable ConfirmationPresenterImpl in mSummary that a subclass sets through setSummary.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.confirmation.ConfirmationPresenterImpl;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Stays null until setSummary assigns it, and setSummary also accepts null, so readers must
   * handle both cases.
   */
  @Bindable
  public ConfirmationPresenterImpl mSummary;

  public SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardLayout, ImageView logoView, LinearLayout headerLayout, LinearLayout dividerLayout,
      LinearLayout contentLayout, LinearLayout bodyLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.logoView = logoView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setSummary(@Nullable ConfirmationPresenterImpl summary);
}
