package com.dallarel.android.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import app.databinding2.SplashBinding;

import backend.Backend;

import com.dallarel.android.Poll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * The introduction: "Mulai" checks the device against the server's restriction list and, with no
 * invitation link, opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private IntroductionActivity tapStart() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ((SplashBinding) intro.binding).button.performClick();
        return intro;
    }

    @Test
    public void startOnAListedDeviceOpensTheLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        IntroductionActivity intro = tapStart();

        assertEquals(LoginActivity.class.getName(),
                Poll.until(() -> shadowOf(intro).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionItAsksAndTheGrantGoesOn() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(intro).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        intro.onRequestPermissionsResult(1001, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(LoginActivity.class.getName(),
                Poll.until(() -> shadowOf(intro).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void deviceNoEntryMatchesIsRefused() {
        backend.state.list("restrictions").clear();
        backend.state.list("restrictions").add(Map.of("_id", "1", "key", "brand", "value", "no-such-brand"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        IntroductionActivity intro = tapStart();

        // The check's progress dialog comes first; the refusal follows it.
        Poll.until(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "Perangkat tidak valid".equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
