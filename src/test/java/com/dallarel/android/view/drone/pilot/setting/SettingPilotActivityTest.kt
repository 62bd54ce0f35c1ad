package com.dallarel.android.view.drone.pilot.setting

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.widget.TextView
import com.google.android.material.chip.Chip
import app.databinding2.ActivitySettingPilotBinding
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.PHONE
import com.dallarel.android.view.drone.becomePilot
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.pilot.location.LocationPilotActivity
import com.dallarel.android.view.drone.shownTexts
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.entity.drone.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A pilot's settings, from the account menu: the profile and the provinces served, saved to the server. */
@RunWith(RobolectricTestRunner::class)
class SettingPilotActivityTest {

    private lateinit var backend: Backend
    private lateinit var pilot: MutableMap<String, Any?>
    private lateinit var activity: SettingPilotActivity
    private lateinit var binding: ActivitySettingPilotBinding

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
        pilot = becomePilot(backend)
        activity = Robolectric.buildActivity(SettingPilotActivity::class.java).setup().get()
        binding = bindingOf(activity)
        waitFor { binding.chipLocation.childCount == 1 }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePilotsProfileIsChangedAndAProvinceAdded() {
        assertEquals("Test User", binding.etFullName.text.toString())
        assertEquals(PHONE, binding.etAlternativePhone.text.toString())
        assertEquals("Agras T10", binding.etType.text.toString())
        assertEquals("Jawa Barat", (binding.chipLocation.getChildAt(0) as Chip).text.toString())
        binding.container.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(LocationPilotActivity::class.java.name, picker.component!!.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("data", hashMapOf(
            "Jawa Barat" to Location(id = "32", name = "Jawa Barat"), "Jawa Timur" to Location(id = "35", name = "Jawa Timur"))))
        binding.etFullName.setText("Budi Pilot")
        binding.applyButton.performClick()

        waitFor { ShadowDialog.getLatestDialog().let { it?.isShowing == true && it !is ProgressDialog } }
        assertEquals("Ubah pilot berhasil", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("Budi Pilot", pilot["fullname"])
        assertEquals(PHONE, pilot["contact"])
        assertEquals(setOf("32", "35"), (pilot["areas"] as List<*>).map { (it as Map<*, *>)["province_id"] }.toSet())
    }

    @Test
    fun anEmptyNameIsRefusedAndNoProvinceIsRefusedByTheServer() {
        binding.etFullName.setText("")
        binding.applyButton.performClick()
        assertEquals(activity.getString(R.string.empty_fullname), ShadowToast.getTextOfLatestToast())

        binding.etFullName.setText("Budi Pilot")
        (binding.chipLocation.getChildAt(0) as Chip).performCloseIconClick()
        binding.applyButton.performClick()
        waitFor { shownTexts(binding.coordinator).contains("Lokasi harus dipilih") }
        assertTrue(pilot["fullname"] == "Test User")
    }
}
