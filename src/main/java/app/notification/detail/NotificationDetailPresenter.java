/*
 * Reads a notification's title and body from the launching Intent into observable fields for data
 * binding, and reports bad input to the host screen. The constructor casts the context to
 * NotificationView, so the context must implement it. handleIntent stops at the first missing
 * piece: a null intent, title or body calls onInvalidData once, and a title is kept even when the
 * body then turns out to be missing.
 */
package app.notification.detail;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableField;

import app.login.LoginPresenter;

public class NotificationDetailPresenter extends LoginPresenter implements NotificationPresenter {

    private NotificationView listener;

    public NotificationDetailPresenter(Context context) {
        super(context);
        setContext(context);
        listener = (NotificationView) context;
    }

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> body = new ObservableField<>("");

    public void handleIntent(Intent intent) {
        if (intent == null) {
            listener.onInvalidData();
            return;
        }

        intent.getBooleanExtra("is_partial", true);

        String title = intent.getStringExtra("title");
        if (title == null) {
            listener.onInvalidData();
            return;
        }
        this.title.set(title);

        String body = intent.getStringExtra("body");
        if (body == null) {
            listener.onInvalidData();
            return;
        }
        this.body.set(body);
    }

    @Override
    public void refresh() {
        // Only calls the inherited disposeSubscriptions; title and body are not reloaded.
        disposeSubscriptions();
    }

    @Override
    public NotificationDetailPresenter getViewModel() {
        return this;
    }
}
