/*
 * Login-side presenter whose context must also be the LoginView, because the constructor casts it.
 * It wraps string lookup and an RxJava CompositeDisposable for subscriptions. clearUserSession
 * overwrites each stored user field with an empty string through PrefsHelper, using the current
 * context.
 */
package app.login;

import android.content.Context;

import app.base.BaseViewModel;
import io.reactivex.disposables.CompositeDisposable;
import common.util.prefs.PrefsHelper;

public class LoginPresenter extends BaseViewModel implements SessionCleaner {

    private final String TAG = this.getClass().getSimpleName();

    public LoginView view;
    public CompositeDisposable disposables;

    public LoginPresenter(Context context) {
        this.context = context;
        // This throws ClassCastException when the context passed in does not implement LoginView.
        this.view = (LoginView) context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public void disposeSubscriptions() {
        // A null composite is tolerated here, so calling this before resetDisposables does
        // nothing.
        if (disposables != null)
            disposables.dispose();
    }

    public LoginView getView() {
        return this.view;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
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


    @Override
    public void clearUserSession() {
        // Entries are overwritten rather than removed, each key here from Token to status_upgrade.
        // setContext changes which context is written through.
        PrefsHelper.putString(context, "Token", "");
        PrefsHelper.putString(context, "USER_ID", "");
        PrefsHelper.putString(context, "Username", "");
        PrefsHelper.putString(context, "Name", "");
        PrefsHelper.putString(context, "Phone", "");
        PrefsHelper.putString(context, "Email", "");
        PrefsHelper.putString(context, "Birthday", "");
        PrefsHelper.putString(context, "Points", "");
        PrefsHelper.putString(context, "Balance", "");
        PrefsHelper.putString(context, "Roles", "");
        PrefsHelper.putString(context, "status_upgrade", "");
    }
}
