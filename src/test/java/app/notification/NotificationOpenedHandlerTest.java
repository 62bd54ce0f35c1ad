package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.order.OrderFragment;
import com.dallarel.android.view.inbox.NotificationDetailActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import common.util.prefs.PrefsHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A push the user opens: the handler MyApplication gives OneSignal opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The app's task shows another screen (here the notification detail) when the push is opened.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, NotificationDetailActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent open(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.title = "Transaksi berhasil";
        result.notification.payload.additionalData = new JSONObject(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        new NotificationOpenedHandler(app).notificationOpened(result);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTransactionPushOpensTheMainScreenOnTheOrders() throws Exception {
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent intent = open("{\"type\":\"transaction\",\"id\":\"9\"}");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) shown = fragment;
        }
        assertEquals(OrderFragment.class, shown.getClass());
    }

    @Test
    public void withoutASessionAPushOpensTheIntroduction() throws Exception {
        assertEquals(IntroductionActivity.class.getName(),
                open("{\"type\":\"transaction\"}").getComponent().getClassName());
    }
}
