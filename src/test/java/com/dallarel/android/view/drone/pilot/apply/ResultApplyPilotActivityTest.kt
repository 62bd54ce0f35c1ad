package com.dallarel.android.view.drone.pilot.apply

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ResultApplyPilotBinding
import backend.Backend
import com.dallarel.android.view.drone.PHONE
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.shownTexts
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The answer to a pilot application, as its notification opens it. */
@RunWith(RobolectricTestRunner::class)
class ResultApplyPilotActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(id: String?) = Robolectric.buildActivity(ResultApplyPilotActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ResultApplyPilotActivity::class.java).putExtra("data_id", id))
        .setup().get()

    @Test
    fun anApprovedApplicationSaysSo() {
        backend.state.list("drone.pilotApplications").add(mutableMapOf<String, Any>("id" to "pa1", "user_id" to PHONE,
            "fullname" to "Budi Pilot", "status" to "approve", "reason" to "Selamat bergabung"))
        val activity = open("pa1")
        val root = bindingOf<ResultApplyPilotBinding>(activity).root
        waitFor { shownTexts(root).contains("Pengajuan Pilot Diterima") }
        assertTrue(shownTexts(root).contains("Selamat bergabung"))
    }

    @Test
    fun withoutAnApplicationTheButtonRetriesAndTheScreenStays() {
        val activity = open(null)
        val binding = bindingOf<ResultApplyPilotBinding>(activity)
        assertEquals(false, shownTexts(binding.root).contains("Pengajuan Pilot Diterima"))
        binding.titleText.performClick()
        assertEquals(false, activity.isFinishing)
    }
}
