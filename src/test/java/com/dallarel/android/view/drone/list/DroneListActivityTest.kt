package com.dallarel.android.view.drone.list

import android.widget.TextView
import app.databinding2.ActivityDroneListBinding
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.detail.DroneDetailActivity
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

/** Buying a drone, from the home menu's "Beli Drone": the drones for sale, a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class DroneListActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theDronesForSaleAreListedAndATapOpensTheDrone() {
        val activity = Robolectric.buildActivity(DroneListActivity::class.java).setup().get()
        val list = bindingOf<ActivityDroneListBinding>(activity).recyclerView
        waitFor { list.adapter!!.itemCount == 2 }

        clickRow(list, 1)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Agri Drone T20", row.findViewById<TextView>(R.id.droneName).text.toString())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DroneDetailActivity::class.java.name, next.component!!.className)
        assertEquals("d2", next.getStringExtra("data"))
    }
}
