/*
 * Exposes seven views of a card header with a toolbar and holds the AgentDetailViewModel that data
 * binding reads for it. The constructor copies each view argument into its final field in the same
 * order, so the fields never change after construction. The model arrives later through
 * setCardModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.agent.detail.AgentDetailViewModel;

public abstract class HeaderCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public AgentDetailViewModel cardModel;

  public HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, ImageView gridIcon, ImageView listIcon, TextView descriptionText,
      RelativeLayout cardHeader, TextView achievementCount, Toolbar rootToolbar) {
    // The base constructor must run first, as Java requires, and takes the binding component, root
    // and local field count unchanged; the views are assigned before any caller can reach the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = bodyText;
    this.leftIcon = gridIcon;
    this.rightIcon = listIcon;
    this.subtitleText = descriptionText;
    this.contentContainer = cardHeader;
    this.footerText = achievementCount;
    this.toolbar = rootToolbar;
  }

  /**
   * Accepts null, so callers may clear the card model; what the views show then depends on the
   * subclass body.
   */
  public abstract void setCardModel(@Nullable AgentDetailViewModel cardModel);
}
