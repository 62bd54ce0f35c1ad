/*
 * Abstract data-binding holder exposing no view fields, with an abstract setter that binds a
 * DeeplinkPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.deeplink.DeeplinkPresenter;

public abstract class ProgressBinding extends ViewDataBinding {
    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding.
     */
    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProgressViewModel(@Nullable DeeplinkPresenter progressViewModel);
}
