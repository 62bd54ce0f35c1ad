package com.dallarel.android.view.drone.job.apply

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.becomePilot
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.android.view.main.MainActivity
import common.util.prefs.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A pilot applies for a job from its detail screen, with a note; the pilot's project history follows. */
@RunWith(RobolectricTestRunner::class)
class ApplyProjectActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
        becomePilot(backend)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theApplicationIsSentAndClosingLeadsToTheProjectHistory() {
        val activity = Robolectric.buildActivity(ApplyProjectActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ApplyProjectActivity::class.java).putExtra("job_id", "j1"))
            .setup().get()
        activity.findViewById<View>(R.id.btn_send).performClick()
        assertEquals(activity.getString(R.string.error_empty_notes), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.notes_et).setText("Siap minggu depan")
        activity.findViewById<View>(R.id.btn_send).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("StatusApplyProjectDialog") != null }
        assertEquals("Siap minggu depan", backend.state.list("drone.submissions")[0]["notes"])

        val status = activity.supportFragmentManager.findFragmentByTag("StatusApplyProjectDialog") as DialogFragment
        status.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("open_history_pilot", PrefsHelper.getString(activity, "main_type_command"))
    }
}
