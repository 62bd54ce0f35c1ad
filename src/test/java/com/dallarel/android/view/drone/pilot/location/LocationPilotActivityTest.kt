package com.dallarel.android.view.drone.pilot.location

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.entity.drone.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing the provinces a pilot serves, as the application form and the settings open it. */
@RunWith(RobolectricTestRunner::class)
class LocationPilotActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aSearchNarrowsTheProvincesAndTheChosenOnesAreReturned() {
        val activity = Robolectric.buildActivity(LocationPilotActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        waitFor { list.adapter!!.itemCount == 4 }
        activity.findViewById<EditText>(R.id.et_search).setText("jawa t")
        waitFor { list.adapter!!.itemCount == 2 }
        clickRow(list, 1)
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("data") as Map<*, *>
        assertEquals(listOf("Jawa Timur"), chosen.values.map { (it as Location).name })
    }
}
