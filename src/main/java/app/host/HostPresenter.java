/*
 * Presenter that holds a Context and the HostView it drives, with helpers that look up drawables
 * and strings through whichever context is current. It also keeps an RxJava CompositeDisposable
 * for subscriptions, which resetDisposables creates or replaces.
 */
package app.host;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.base.BaseViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class HostPresenter extends BaseViewModel implements HostMarker {
    private final String TAG = this.getClass().getSimpleName();
    public CompositeDisposable disposables;
    public HostView view;

    /**
     * The fragment passed in becomes the view; the context is used only for resource lookups.
     */
    public HostPresenter(Context context, HostFragment view) {
        this.context = context;
        this.view = view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public Drawable getDrawable(int id) {
        // An id of -1 short-circuits to null without a lookup, so getDrawable(-1) returns null.
        return id == -1 ? null : ResourcesCompat.getDrawable(getContext().getResources(), id, null);
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public void disposeSubscriptions() {
        // The disposables field starts null, so resetDisposables must run before this call.
        disposables.dispose();
    }

    public HostView getView() {
        return this.view;
    }

    /**
     * Always leaves a new instance in disposables; the old one is disposed only when its size() is
     * above zero.
     */
    public void resetDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        } else {
            if (disposables.size() > 0)
                disposables.dispose();
            disposables = new CompositeDisposable();
        }
    }
}
