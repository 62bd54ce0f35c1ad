package com.dallarel.android.view.drone.info

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.PHONE
import com.dallarel.android.view.drone.job.apply.ApplyProjectActivity
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Becoming a drone pilot, from the home menu or a job: what the current application allows next. */
@RunWith(RobolectricTestRunner::class)
class NonPilotInfoActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun applyFrom(intent: Intent): NonPilotInfoActivity {
        val activity = Robolectric.buildActivity(NonPilotInfoActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.apply_pilot_btn).performClick()
        return activity
    }

    private fun intent() = Intent(ApplicationProvider.getApplicationContext(), NonPilotInfoActivity::class.java)

    private fun application(status: String) = backend.state.list("drone.pilotApplications")
        .add(mutableMapOf<String, Any>("id" to "pa1", "user_id" to PHONE, "status" to status))

    @Test
    fun someoneWhoNeverAppliedGetsTheApplicationForm() {
        val activity = applyFrom(intent())
        assertEquals(activity.getString(R.string.title_desc_non_pilot_info_default),
            activity.findViewById<TextView>(R.id.title_tv).text.toString())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ApplyPilotActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWaitingApplicationIsBeingProcessed() {
        application("waiting")
        val activity = applyFrom(intent())
        waitFor { activity.supportFragmentManager.findFragmentByTag("ResponseDi") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ResponseDi") as DialogFragment
        assertEquals(activity.getString(R.string.message_processing_request),
            dialog.dialog!!.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAcceptedPilotComingFromAJobAppliesForIt() {
        application("success")
        val activity = applyFrom(intent().putExtra("job_id", "j1"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ApplyProjectActivity::class.java.name, next.component!!.className)
        assertEquals("j1", next.getStringExtra("job_id"))
    }
}
