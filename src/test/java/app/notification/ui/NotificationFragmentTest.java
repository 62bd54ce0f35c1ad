package app.notification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.notification.NotificationHandler;

import backend.Backend;

import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.Views;
import com.dallarel.android.view.inbox.NotificationDetailActivity;
import com.dallarel.android.view.main.MainActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;

import common.util.prefs.PrefsHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The notification tab: its list, a notification's detail, and a received push reloading the list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The tab loads on creation and again on resume; one request thread answers them in turn,
        // so an earlier load's answer cannot come after the push's reload.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_notification).performClick();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    private View shown(String text) {
        return Poll.until(() -> Views.withText(main.getWindow().getDecorView(), text));
    }

    @Test
    public void aNotificationOpensItsDetailWhichMarksItRead() {
        shown("Selamat datang");
        Views.tap(main.getWindow().getDecorView(), "Selamat datang");
        Intent intent = Poll.until(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(NotificationDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        assertNotNull(Poll.until(() -> Views.withText(detail.getWindow().getDecorView(), "Akun anda sudah aktif")));
        assertEquals(true, backend.state.list("notifications").get(0).get("read"));
    }

    @Test
    public void theLoadedListShowsNoRetryButton() {
        shown("Selamat datang");
        assertNull(Views.withText(main.getWindow().getDecorView(), main.getString(R.string.notification_retry)));
    }

    @Test
    public void aReceivedPushReloadsTheList() {
        shown("Selamat datang");
        Map<String, Object> notification = new HashMap<>();
        notification.put("id", "3");
        notification.put("title", "Saldo masuk");
        notification.put("description", "Top up Rp 50.000 berhasil");
        notification.put("read", false);
        notification.put("created_at", "2026-12-02 09:00:00");
        backend.state.list("notifications").add(0, notification);

        OSNotification push = new OSNotification();
        push.payload = new OSNotificationPayload();
        push.payload.title = "Saldo masuk";
        new NotificationHandler(app).notificationReceived(push);

        assertTrue(shown("Saldo masuk").isShown());
    }
}
