/*
 * Bindable click target whose onCLick handler does nothing, unless a subclass overrides it.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

public class ClickableViewModel extends BaseObservable {

    public void onCLick(View view) {

    }
}
