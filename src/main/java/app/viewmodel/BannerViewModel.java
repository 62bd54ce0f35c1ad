/*
 * Holds the text, image, progress and visibility of a data-bound banner. It also supplies two
 * binding adapters: one loads a drawable through Glide, and one sets a view's top margin from a
 * float attribute.
 */
package app.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;

public class BannerViewModel extends BaseObservable {
    public ObservableField<Boolean> visible = new ObservableField<>(true);
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("");
    /**
     * This is a plain int, not an observable. A change reaches the layout only through the
     * notifyChange() call in setContent.
     */
    public int imageResId;

    public void setVisible(Boolean v) {
        this.visible.set(v);
    }

    public void setProgress(int progress) {
        this.progress.set(progress);
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setContent(String title, String subtitle, String buttonText, @DrawableRes int resId) {
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.buttonText.set(buttonText);
        this.imageResId = resId;
        // The three ObservableFields notify on their own. This call is what makes bindings re-read
        // getImageResId, along with every other getter.
        notifyChange();
    }

    @BindingAdapter("app:imageSrc")
    public static void bindImageSrc(ImageView view, @DrawableRes int src) {
        Glide.with(view.getContext()).load(src).into(view);
    }

    @BindingAdapter("app:layout_topMargin")
    public static void bindTopMargin(View view, float margin) {
        // The cast assumes the parent gives margin-based layout params. The left, right and bottom
        // margins are kept, and the float is rounded, so 12.5 becomes 13.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, Math.round(margin), params.rightMargin, params.bottomMargin);
        // Setting the params back is what makes the view lay out again with the new margin.
        view.setLayoutParams(params);
    }
}
