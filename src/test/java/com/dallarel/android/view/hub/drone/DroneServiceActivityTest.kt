package com.dallarel.android.view.hub.drone

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cybevel.DroneOrderViewModel
import app.cybevel.DroneProductAdapter
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.clickRow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ordering a spraying by drone in three steps: the service, the land size and phone, then the location. */
@RunWith(RobolectricTestRunner::class)
class DroneServiceActivityTest {

    private lateinit var backend: Backend
    private lateinit var activity: DroneServiceActivity

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
        activity = Robolectric.buildActivity(DroneServiceActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = backend.stop()

    private fun chooseTheFirstService() {
        val services = activity.findViewById<RecyclerView>(R.id.list_price_drone_rv)
        waitFor { (services.adapter as DroneProductAdapter).products.size == 2 }
        clickRow(services, 0, R.id.select_price_btn)
    }

    private fun nextWithPhone(phone: String) {
        activity.findViewById<EditText>(R.id.phone_et).setText(phone)
        activity.findViewById<View>(R.id.next_area_btn).performClick()
    }

    private fun sendFromJawaBarat(address: String) {
        val province = activity.findViewById<Spinner>(R.id.province_spinner)
        waitFor { province.adapter?.count == 4 }
        province.setSelection(1)
        val district = activity.findViewById<Spinner>(R.id.district_spinner)
        // The spinner may still show the first province's district while the form reloads its
        // lists: wait for Jawa Barat chosen and the form's cities and districts loaded.
        val form = ViewModelProvider(activity).get(DroneOrderViewModel::class.java)
        waitFor {
            form.provinceId == "32" && form.cities.isNotEmpty() && form.districts.isNotEmpty() &&
                (district.adapter?.count ?: 0) > 0
        }
        activity.findViewById<EditText>(R.id.address_et).setText(address)
        activity.findViewById<View>(R.id.send_btn).performClick()
    }

    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun anOrderIsPlacedAndItsTransactionOpens() {
        chooseTheFirstService()
        nextWithPhone("081234567890")
        sendFromJawaBarat("Jl. Tanjungpura 1, Karawang")

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DroneServiceDetailTransactionActivity::class.java.name, next.component!!.className)
        val transaction = backend.state.list("drone.transactions")[0]
        assertEquals(transaction["id"], next.getStringExtra("data_drone_transaction_id"))
        assertEquals("Jl. Tanjungpura 1, Karawang", transaction["full_address"])
        assertEquals("32", (transaction["province_id"] as Map<*, *>)["id"])
        // The seek bar was not moved: the service's minimum, 1 hektar, as its label says.
        assertEquals(1, transaction["land_size"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMissingPhoneAndAShortAddressAreRefusedWithTheAppsMessages() {
        chooseTheFirstService()
        nextWithPhone("")
        assertEquals(activity.getString(R.string.empty_phone), dialogMessage())

        nextWithPhone("081234567890")
        sendFromJawaBarat("Jl")
        assertEquals(activity.getString(R.string.error_invalid_address), dialogMessage())
        assertTrue(backend.state.list("drone.transactions").isEmpty())
    }
}
