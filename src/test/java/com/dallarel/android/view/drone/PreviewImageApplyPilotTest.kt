package com.dallarel.android.view.drone

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dallarel.android.R
import com.dallarel.android.view.drone.pilot.apply.PreviewImageApplyPilotActivity
import com.dallarel.core.util.ImageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The apply-pilot form's photo preview: a photo is removed from the form only after confirming. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewImageApplyPilotTest {

    private fun open(type: ImageType): PreviewImageApplyPilotActivity {
        val photo = File.createTempFile("drone", ".png")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreviewImageApplyPilotActivity::class.java)
            .putExtra("data", photo).putExtra("data_position", 0).putExtra("data_type", type)
        return Robolectric.buildActivity(PreviewImageApplyPilotActivity::class.java, intent).setup().get()
    }

    @Test
    fun deletingAPhotoAsksFirstThenReturnsOk() {
        val activity = open(ImageType.Certificate)
        activity.findViewById<android.view.View>(R.id.delete_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.message_delete_certificate_photo),
            dialog.findViewById<TextView>(R.id.messageTv).text.toString())
        dialog.findViewById<android.view.View>(R.id.action_delete_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingKeepsThePhoto() {
        val activity = open(ImageType.Drone)
        activity.findViewById<android.view.View>(R.id.delete_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.cancel_btn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }
}
