/*
 * Static view setters, three of them exposed to layouts as data binding attributes: visibility
 * from a boolean, error text from a string or a string resource id, and an image loaded with Glide
 * from a URL. The image setter falls back to a placeholder drawable when the URL is null or empty.
 * bindIcon carries no binding annotation, so it runs only when called directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.dallarel.android.R;

import kotlin.jvm.JvmStatic;

public final class BindingAdapters {

  @JvmStatic
  @BindingAdapter("visibleGone")
  public static final void setVisibleGone(View view, boolean visible) {
    // GONE takes the view out of layout entirely, so hiding it also frees its space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter("errorMessage")
  @JvmStatic
  public static final void setErrorMessage(TextView textView, Object message) {
    Context context = textView.getContext();

    // A null message clears the text; null matches neither instanceof test below, so the text
    // stays empty.
    if (message == null) {
      textView.setText("");
    }
    // Values that are neither String nor Integer leave the previous text unchanged.
    if (message instanceof String) {
      textView.setText((CharSequence) message);
    } else if (message instanceof Integer) {
      // An Integer is taken as a string resource id and resolved through the view's context.
      textView.setText(context.getString(((Number) message).intValue()));
    }
  }

  @BindingAdapter("app:menuItemUrl")
  @JvmStatic
  public static final void setMenuItemUrl(ImageView imageView, String urlImage) {
    // A null or empty URL shows the placeholder directly, without starting a Glide load.
    if (urlImage == null || urlImage.length() == 0)
      imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_logo_placeholder));
    else {
      // The placeholder is shown while the image loads.
      Glide.with(imageView.getContext()).load(urlImage)
          .placeholder(R.drawable.ic_logo_placeholder)
          .into(imageView);
    }
  }

  /** Shows a drawable resource id on the image view; any other value leaves it as it is. */
  public static final void bindIcon(ImageView imageView, Object icon) {
    if (icon instanceof Integer) {
      imageView.setImageResource((Integer) icon);
    }
  }
}
