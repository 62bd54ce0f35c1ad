/*
 * Data binding adapters that pass layout attribute values to views. The text colour, background
 * and tint bindings take their int as an ARGB colour value, so a layout must supply a resolved
 * colour, not a resource id. The web binding renders its string as HTML markup, with no base URL,
 * instead of fetching it as an address.
 */
package app.util;

import android.content.res.ColorStateList;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

public class ViewBindings {
    @BindingAdapter("android:textColor")
    public static void bindTextColor(TextView textView, int res) {
        textView.setTextColor(res);
    }

    @BindingAdapter("android:background")
    public static void bindBackground(LinearLayout linearLayout, int res) {
        linearLayout.setBackgroundColor(res);
    }

    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(TextView textView, int color) {
        // color is a colour value; it tints the view's background drawable.
        ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(color));
    }

    @BindingAdapter("app:webLoadUrl")
    public static void bindWebUrl(WebView webView, String res) {
        webView.loadDataWithBaseURL(null, res, "text/html", "utf-8", null);
    }

}
