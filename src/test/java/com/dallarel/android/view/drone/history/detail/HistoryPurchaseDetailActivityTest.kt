package com.dallarel.android.view.drone.history.detail

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding2.PurchaseDetailBinding
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.shownTexts
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.repository.JobRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One drone purchase, as the purchases tab opens it: the drone and the order's state. */
@RunWith(RobolectricTestRunner::class)
class HistoryPurchaseDetailActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(id: Any?) = Robolectric.buildActivity(HistoryPurchaseDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), HistoryPurchaseDetailActivity::class.java).putExtra("data_id", id.toString()))
        .setup().get()

    @Test
    fun thePurchaseIsShown() {
        KoinJavaComponent.get(JobRepository::class.java)
            .purchaseOrder("Budi Santoso", "Jl. Merdeka 1", "081234567890", "d2").blockingFirst()
        val order = backend.state.list("drone.purchaseOrders")[0]
        val activity = open(order["id"])
        val binding = bindingOf<PurchaseDetailBinding>(activity)
        waitFor { binding.contentLayout.visibility == View.VISIBLE }
        val texts = shownTexts(binding.root)
        assertTrue(texts.toString(), texts.contains("Agri Drone T20"))
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.label_on_process)))
    }

    @Test
    fun aPurchaseThatCannotBeLoadedShowsTheError() {
        val binding = bindingOf<PurchaseDetailBinding>(open("po404"))
        waitFor { binding.errorLayout.visibility == View.VISIBLE }
    }
}
