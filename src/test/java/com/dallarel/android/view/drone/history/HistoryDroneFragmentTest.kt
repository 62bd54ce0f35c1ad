package com.dallarel.android.view.drone.history

import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding2.FragmentHistoryDroneBinding
import backend.Backend
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.history.detail.HistoryPurchaseDetailActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.android.view.main.MainActivity
import com.dallarel.android.view.order.OrderFragment
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.util.MainCommand
import common.util.prefs.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drone purchases tab of the orders screen, where a sent drone order leads: the purchases, a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class HistoryDroneFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aSentOrderIsListedAndATapOpensIt() {
        KoinJavaComponent.get(JobRepository::class.java)
            .purchaseOrder("Budi Santoso", "Jl. Merdeka 1", "081234567890", "d1").blockingFirst()
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "main_type_command", MainCommand.OpenTabHistoryPurchaseDrone.type)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        val history = orders.childFragmentManager.fragments.filterIsInstance<HistoryDroneFragment>().single()
        val list = DataBindingUtil.getBinding<FragmentHistoryDroneBinding>(history.requireView())!!.recyclerView
        waitFor { list.adapter!!.itemCount == 1 }

        clickRow(list, 0)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == HistoryPurchaseDetailActivity::class.java.name }
        assertEquals(backend.state.list("drone.purchaseOrders")[0]["id"], opened.getStringExtra("data_id"))
    }
}
