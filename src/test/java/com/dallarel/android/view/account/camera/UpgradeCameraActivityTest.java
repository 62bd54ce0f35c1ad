package com.dallarel.android.view.account.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The ID card camera of the upgrade on the camera stand-in, which hands back no photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeCameraActivityTest {

    @Test
    public void aCaptureWithoutAPhotoSaysSoAndKeepsTheShutter() {
        Application application = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpgradeCameraActivity activity = Robolectric.buildActivity(UpgradeCameraActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shutter_layout).getVisibility());

        activity.findViewById(R.id.capture_image_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Gagal mengambil gambar", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.capturing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shutter_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.action_take_picture_layout).getVisibility());
        assertNull(activity.imageFile);
    }
}
