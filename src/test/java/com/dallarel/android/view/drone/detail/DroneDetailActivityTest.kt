package com.dallarel.android.view.drone.detail

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ActivityDroneDetailBinding
import backend.Backend
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.order.OrderDroneActivity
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

/** One drone for sale, as the drone list opens it: its name, price and specifications, and the order button. */
@RunWith(RobolectricTestRunner::class)
class DroneDetailActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(id: String) = Robolectric.buildActivity(DroneDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), DroneDetailActivity::class.java).putExtra("data", id)).setup().get()

    @Test
    fun theDroneIsShownAndOrderOpensTheOrderFormForIt() {
        val activity = open("d1")
        val binding = bindingOf<ActivityDroneDetailBinding>(activity)
        waitFor { binding.dataLayout.visibility == View.VISIBLE }
        assertEquals("Agri Drone T10", binding.nameText.text.toString())
        assertEquals("Drone penyemprot 10 liter", binding.descriptionText.text.toString())
        assertEquals(2, binding.specificationList.adapter!!.itemCount)

        binding.orderButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDroneActivity::class.java.name, next.component!!.className)
        assertEquals("d1", next.getStringExtra("data"))
    }

    @Test
    fun aDroneTheServerDoesNotKnowShowsTheError() {
        val binding = bindingOf<ActivityDroneDetailBinding>(open("nope"))
        waitFor { binding.errorLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.dataLayout.visibility)
    }
}
