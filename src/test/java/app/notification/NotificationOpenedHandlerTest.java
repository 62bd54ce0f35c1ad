package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.storage.prefs.AppPreferences;
import backend.Backend;

import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.order.OrderFragment;
import com.dallarel.android.view.inbox.NotificationDetailActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import common.util.prefs.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Pushes: the handlers MyApplication gives OneSignal open the screen an opened push names (and
 * OneSignal opens nothing itself), or tell the screen on top of a push for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The app's task shows another screen (here the notification detail) when the push is opened.
        onTop(NotificationDetailActivity.class);
    }

    private void onTop(Class<?> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void signIn() {
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The one tab screen that shows (failing when two show). */
    private static Fragment shown(MainActivity main) {
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isVisible()) continue;
            assertNull(fragment + " shows over " + shown, shown);
            shown = fragment;
        }
        return shown;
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
        signIn();
        Intent intent = open("{\"type\":\"transaction\",\"id\":\"9\"}");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(OrderFragment.class, shown(main).getClass());
    }

    @Test
    public void aTransactionPushOnTheMainScreenShowsItsOrders() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        onTop(MainActivity.class);
        shadowOf(app).clearNextStartedActivities();
        assertNull(open("{\"type\":\"transaction\",\"id\":\"9\"}"));
        assertEquals(OrderFragment.class, shown(main).getClass());
    }

    /** With the app swiped away (no task of its own) an opened push still opens its screen. */
    @Test
    public void aTransactionPushOpenedWithNoTaskOpensTheMainScreen() throws Exception {
        signIn();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        assertEquals(MainActivity.class.getName(), open("{\"type\":\"transaction\",\"id\":\"9\"}").getComponent().getClassName());
    }

    /** A push opened through OneSignal (the app in the background) starts the handler's screen only, not also the launcher. */
    @Test
    public void withoutASessionAPushOpensOnlyTheIntroduction() throws Exception {
        OneSignal.handleNotificationOpen(app, new JSONArray(
                "[{\"title\":\"Transaksi berhasil\",\"custom\":\"{\\\"i\\\":\\\"n1\\\",\\\"a\\\":{\\\"type\\\":\\\"transaction\\\"}}\"}]"),
                false, "n1");
        assertEquals(IntroductionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A received push finds the screen on top: a QR payment received on the main screen shows the payment. */
    @Test
    public void aQrPaymentReceivedOnTheMainScreenShowsThePayment() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        OSNotification push = new OSNotification();
        push.payload = new OSNotificationPayload();
        push.payload.additionalData = new JSONObject("{\"type\":\"qr_payment\",\"data\":{\"amount\":\"25000\",\"sender\":\"Budi\"}}");
        new NotificationHandler(app).notificationReceived(push);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultStateActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("25000", result.getStringExtra("result_amount"));
    }

    /** After a logout a received withdrawal push finds the cleared cash-out flag of a customer. */
    @Test
    public void aWithdrawalPushReceivedAfterALogoutOpensItsResult() throws Exception {
        new AppPreferences(app).clearAll();
        OSNotification push = new OSNotification();
        push.payload = new OSNotificationPayload();
        push.payload.additionalData = new JSONObject("{\"type\":\"withdrawal_after_request\",\"id\":\"w1\"}");
        new NotificationHandler(app).notificationReceived(push);
        assertEquals(WithdrawResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
