package com.dallarel.android.view.drone.order

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ToolbarFormBinding
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.android.view.main.MainActivity
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import com.dallarel.core.util.MainCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Ordering a drone from its detail screen: the buyer's name, address and phone go to the seller. */
@RunWith(RobolectricTestRunner::class)
class OrderDroneActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun open() = Robolectric.buildActivity(OrderDroneActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), OrderDroneActivity::class.java).putExtra("data", "d2")).setup().get()

    private fun fill(binding: ToolbarFormBinding, name: String, address: String, phone: String) {
        binding.fieldTwo.setText(name)
        binding.fieldOne.setText(address)
        binding.fieldThree.setText(phone)
    }

    @Test
    fun anOrderReachesTheSellerAndClosingTheAnswerOpensThePurchaseHistory() {
        val activity = open()
        val binding = bindingOf<ToolbarFormBinding>(activity)
        assertEquals(false, binding.titleText.isEnabled)
        fill(binding, "Budi Santoso", "Jl. Merdeka 1, Karawang", "081234567890")
        binding.titleText.performClick()

        val orders = backend.state.list("drone.purchaseOrders")
        waitFor { activity.supportFragmentManager.findFragmentByTag("ResponseDi") != null }
        assertEquals("Budi Santoso", orders[0]["fullname"])
        assertEquals("d2", orders[0]["product_id"])

        val dialog = activity.supportFragmentManager.findFragmentByTag("ResponseDi") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.ok_btn).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(MainCommand.OpenTabHistoryPurchaseDrone.type,
            PreferenceHelperImpl(activity).getMainCommandType())
    }

    @Test
    fun aShortOrUnknownPhoneNumberIsRefusedBeforeSending() {
        val activity = open()
        val binding = bindingOf<ToolbarFormBinding>(activity)
        fill(binding, "Budi", "Jl. Merdeka 1", "0812")
        binding.titleText.performClick()
        assertEquals(activity.getString(R.string.error_invalid_phone_min_length), ShadowToast.getTextOfLatestToast())
        binding.fieldThree.setText("0100123456")
        binding.titleText.performClick()
        assertEquals(activity.getString(R.string.error_invalid_phone), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.state.list("drone.purchaseOrders").isEmpty())
    }
}
