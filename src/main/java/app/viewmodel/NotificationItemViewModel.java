/*
 * Presents one notification row. setNotification stores the data, fills the title and the
 * unread-dot visibility, and signals two property ids so bound getters re-read. The bound getters
 * read notification directly, so it must be set before binding. Both the created-at text and the
 * typeface style are derived from it, and a click opens the detail screen with the notification
 * attached.
 */
package app.viewmodel;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.view.inbox.NotificationDetailActivity;
import com.dallarel.core.data.response.NotificationData;

import java.text.ParseException;

public class NotificationItemViewModel extends BaseObservable {
    public NotificationData notification;
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Holds a View visibility constant and starts hidden until setNotification decides.
     */
    public ObservableField<Integer> unreadVisibility = new ObservableField<>(View.GONE);

    public void setNotification(NotificationData notification) {
        this.notification = notification;

        title.set(notification.getTitle());
        // A missing read flag is treated like unread, so the dot shows.
        if (notification.isRead() == null) {
            unreadVisibility.set(View.VISIBLE);

        } else if (notification.isRead()) {
            unreadVisibility.set(View.GONE);
        } else {
            unreadVisibility.set(View.VISIBLE);
        }

        // The @Bindable getters compute from notification and have no observable of their own, so
        // bindings refresh only when property ids are notified.
        notifyPropertyChanged(24);
        notifyPropertyChanged(29);
    }

    @Bindable
    public Spanned getCreatedAtText() {
        String created_at;
        try {
            // Formats the same timestamp twice: first the day name and date, then the time with
            // zone in brackets inside <b> tags. fromHtml turns those tags into a bold span.
            created_at = AppUtils.reformatDate(notification.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy") + " <b> "
                    + AppUtils.reformatDate(notification.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "(HH:mm z)") + "</b>";
        } catch (ParseException e) {
            // If the input does not match the pattern, the raw string is shown unchanged.
            created_at = notification.getCreatedAt();
        }

        return Html.fromHtml(created_at);
    }

    @BindingAdapter("app:typeface")
    public static void bindTypeface(TextView view, String textStyle) {
        // Any value other than the three listed, including "normal", falls to the default plain
        // style.
        switch (textStyle) {
            case "bold": {
                view.setTypeface(null, Typeface.BOLD);
                break;
            }
            case "italic": {
                view.setTypeface(null, Typeface.ITALIC);
                break;
            }
            case "bold_italic": {
                view.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            }
            default:
                view.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Bindable
    public String getTextStyle() {
        // An unread notification gets "bold_italic", which bindTypeface maps to
        // Typeface.BOLD_ITALIC. A read or null flag gets "normal".
        if (notification.isRead() == null) {
            return "normal";

        } else if (notification.isRead()) {
            // normal
            return "normal";
        }

        return "bold_italic";
    }

    public void onItemNotificationClick(View view) {
        Intent intent = new Intent(view.getContext(), NotificationDetailActivity.class);
        // putExtra needs NotificationData to be Parcelable or Serializable; it travels under the
        // key "data".
        intent.putExtra("data", notification);
        view.getContext().startActivity(intent);
    }

}
