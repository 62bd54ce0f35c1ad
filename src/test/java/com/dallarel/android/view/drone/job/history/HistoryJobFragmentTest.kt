package com.dallarel.android.view.drone.job.history

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding2.FragmentHistoryJobBinding
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.becomePilot
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.job.detail.ProjectDetailActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.android.view.main.MainActivity
import com.dallarel.android.view.order.OrderFragment
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import com.dallarel.core.data.repository.JobRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pilot's jobs tab of the orders screen, shown once the main screen has kept the app references naming
 * the pilot: the jobs the pilot was hired for, a tap opens the job.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryJobFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
        becomePilot(backend)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aJobThePilotWasHiredForIsListedAndATapOpensIt() {
        val repository = KoinJavaComponent.get(JobRepository::class.java)
        repository.submitJob("j1", "Siap minggu depan").blockingFirst()
        repository.submitJob("j2", "Siap").blockingFirst()
        backend.state.list("drone.submissions").first { it["job_id"] == "j2" }["status"] = "approve"

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { PreferenceHelperImpl(main).getAppReferences()?.pilot != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_order
        shadowOf(Looper.getMainLooper()).idle()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        orders.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val jobs = orders.childFragmentManager.fragments.filterIsInstance<HistoryJobFragment>().single()
        val list = DataBindingUtil.getBinding<FragmentHistoryJobBinding>(jobs.requireView())!!.jobList
        // One row either way: the empty state (type 1) until the submission (type 2) comes.
        waitFor { list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) == 2 }

        clickRow(list, 0)
        assertEquals("Sedang diproses",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString())
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ProjectDetailActivity::class.java.name }
        assertEquals("j2", opened.getStringExtra("job_id"))
    }
}
