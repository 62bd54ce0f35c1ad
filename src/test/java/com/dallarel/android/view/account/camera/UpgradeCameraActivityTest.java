package com.dallarel.android.view.account.camera;

import static com.dallarel.android.view.account.AccountScreens.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.RectF;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Function;

import io.fotoapparat.Fotoapparat;

/** The ID card camera of the upgrade on the camera stand-in, whose photo is a plain image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeCameraActivityTest {

    @Test
    public void aCaptureSavesThePhotoCutToTheCardFrameAndBackDeletesIt() {
        Application application = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpgradeCameraActivity activity = Robolectric.buildActivity(UpgradeCameraActivity.class).setup().get();

        draw(activity);
        activity.findViewById(R.id.capture_image_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.findViewById(R.id.shutter_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_preview_iv).getVisibility());
        RectF frame = activity.overlayView.getRect();
        assertEquals((int) frame.width(), activity.bitmap.getWidth());
        assertEquals((int) frame.height(), activity.bitmap.getHeight());
        assertTrue(activity.imageFile.length() > 0);

        activity.onBackPressed();
        assertFalse(activity.imageFile.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shutter_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_view).getVisibility());
    }

    @Test
    public void theCamerasStartOnceThePermissionsTheyAskForAreGranted() {
        startsOnceGranted(UpgradeCameraActivity.class, screen -> screen.fotoapparat);
        startsOnceGranted(UpgradeCameraSelfieActivity.class, screen -> screen.fotoapparat);
        startsOnceGranted(CameraSignatureActivity.class, screen -> screen.fotoapparat);
    }

    /** The user grants what the screen asks for; opened again, it asks nothing and runs its camera. */
    private static <T extends Activity> void startsOnceGranted(Class<T> screen, Function<T, Fotoapparat> camera) {
        ShadowApplication application = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        application.denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        T first = Robolectric.buildActivity(screen).setup().get();
        application.grantPermissions(Shadows.shadowOf(first).getLastRequestedPermission().requestedPermissions);

        T again = Robolectric.buildActivity(screen).setup().get();
        assertNull(Shadows.shadowOf(again).getLastRequestedPermission());
        assertTrue(camera.apply(again).getStarted());
    }
}
