/*
 * Holds one string for binding, and getText returns an empty string for null. setText does not
 * notify, and onRetry does nothing.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

public class TextViewModel extends BaseObservable {

    public String text;

    public TextViewModel(String text) {
        this.text = text;
    }

    public interface TextCallback {

    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void onRetry(View view) {

    }
}
