package app.login;

import android.content.Context;

import app.base.BaseViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenter extends BaseViewModel implements SessionCleaner {

    private final String TAG = this.getClass().getSimpleName();

    public LoginView view;
    public CompositeDisposable disposables;

    public LoginPresenter(Context context) {
        this.context = context;
        // The context must implement LoginView, or this cast throws ClassCastException.
        this.view = (LoginView) context;
    }

    /**
     * Only context changes here; view keeps the object cast in the constructor.
     */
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
        // The null check lets this run before resetDisposables has ever been called.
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
     * Always leaves a new instance in disposables; the old one is disposed only when its c() is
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
        // Each listed key gets an empty string; keys not listed here are left unchanged.
        c.a.a.a.b(context, "Token", "");
        c.a.a.a.b(context, "USER_ID", "");
        c.a.a.a.b(context, "Username", "");
        c.a.a.a.b(context, "Name", "");
        c.a.a.a.b(context, "Phone", "");
        c.a.a.a.b(context, "Email", "");
        c.a.a.a.b(context, "Birthday", "");
        c.a.a.a.b(context, "Points", "");
        c.a.a.a.b(context, "Balance", "");
        c.a.a.a.b(context, "Roles", "");
        c.a.a.a.b(context, "status_upgrade", "");
    }
}
