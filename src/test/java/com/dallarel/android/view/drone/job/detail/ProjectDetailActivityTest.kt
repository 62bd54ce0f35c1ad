package com.dallarel.android.view.drone.job.detail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ProjectDetailBindingBase
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.becomePilot
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.info.NonPilotInfoActivity
import com.dallarel.android.view.drone.job.apply.ApplyProjectActivity
import com.dallarel.android.view.drone.USER_ID
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.entity.References
import com.dallarel.core.data.entity.drone.Pilot
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A drone job, as the job list opens it: its details, and applying for it as a pilot or not. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): ProjectDetailActivity {
        val activity = Robolectric.buildActivity(ProjectDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ProjectDetailActivity::class.java).putExtra("job_id", "j1"))
            .setup().get()
        val binding = bindingOf<ProjectDetailBindingBase>(activity)
        waitFor { binding.jobNameTv.text.toString() == "Penyemprotan Padi Karawang" }
        return activity
    }

    @Test
    fun aPilotAppliesForTheJobAndAPhotoOpensFullScreen() {
        becomePilot(backend)
        val activity = open()
        val binding = bindingOf<ProjectDetailBindingBase>(activity)
        clickRow(binding.mediaRv, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ImageFrag"))

        binding.applyBtn.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ApplyProjectActivity::class.java.name, next.component!!.className)
        assertEquals("j1", next.getStringExtra("job_id"))
    }

    @Test
    fun someoneNotAPilotIsToldHowToBecomeOneAndAnInactivePilotIsStopped() {
        val activity = open()
        bindingOf<ProjectDetailBindingBase>(activity).applyBtn.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NonPilotInfoActivity::class.java.name, next.component!!.className)
        assertEquals("j1", next.getStringExtra("job_id"))
        assertEquals(activity.getString(R.string.title_desc_non_pilot_info), next.getStringExtra("title_data"))

        becomePilot(backend)["status"] = "inactive"
        // The app references as the main screen keeps them at the start.
        PreferenceHelperImpl(activity).saveAppReferences(References.Data().apply { pilot = Pilot(id = USER_ID, status = "inactive") })
        val inactive = open()
        bindingOf<ProjectDetailBindingBase>(inactive).applyBtn.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(inactive.supportFragmentManager.findFragmentByTag("infodialog"))
        assertNull(shadowOf(inactive).nextStartedActivity)
    }
}
