/*
 * Binds a title, two icons, a value and a caption to an AgentItemViewModel held in mCard. The
 * constructor gives the binding component, root view and local field count to ViewDataBinding,
 * then stores each view in a final field; setCard is left for a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nearby.agent.AgentItemViewModel;

public abstract class ImageTextGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @Bindable
  public AgentItemViewModel mCard;

  /**
   * The two ImageView arguments are told apart only by position: the first goes to firstIconImage,
   * the second to secondIconImage.
   */
  public ImageTextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView firstIconImage, ImageView secondIconImage, TextView valueText,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  public abstract void setCard(@Nullable AgentItemViewModel card);
}
