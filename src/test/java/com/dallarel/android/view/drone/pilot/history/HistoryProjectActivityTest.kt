package com.dallarel.android.view.drone.pilot.history

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.ActivityHistoryProjectBinding
import backend.Backend
import com.dallarel.android.view.drone.becomePilot
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.job.JobListActivity
import com.dallarel.android.view.drone.pilot.history.detail.HistoryPilotDetailActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.repository.JobRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pilot's project history, from the account menu: the jobs applied for, a tap opens the application. */
@RunWith(RobolectricTestRunner::class)
class HistoryProjectActivityTest {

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
    fun theApplicationsAreListedAndATapOpensOne() {
        KoinJavaComponent.get(JobRepository::class.java).submitJob("j1", "Siap minggu depan").blockingFirst()
        val activity = Robolectric.buildActivity(HistoryProjectActivity::class.java).setup().get()
        val list = bindingOf<ActivityHistoryProjectBinding>(activity).list
        // An empty list also holds one row, the empty placeholder (type 1); a job row is type 2.
        waitFor { list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) == 2 }

        clickRow(list, 0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryPilotDetailActivity::class.java.name, next.component!!.className)
        assertEquals(backend.state.list("drone.submissions")[0]["id"], next.getStringExtra("job_id"))
    }

    @Test
    fun noApplicationsShowsTheEmptyPanelWhoseLinkOpensTheJobList() {
        val activity = Robolectric.buildActivity(HistoryProjectActivity::class.java).setup().get()
        val binding = bindingOf<ActivityHistoryProjectBinding>(activity)
        waitFor { binding.errorText.visibility == View.VISIBLE }
        assertEquals("Belum ada riwayat proyek", binding.errorText.text.toString())

        binding.emptyText.performClick()
        assertEquals(JobListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPullToRefreshWithoutApplicationsEndsItsSpinner() {
        val activity = Robolectric.buildActivity(HistoryProjectActivity::class.java).setup().get()
        val binding = bindingOf<ActivityHistoryProjectBinding>(activity)
        waitFor { binding.errorText.visibility == View.VISIBLE }

        // The pull: the layout's spinner on and its listener called, as the swipe gesture does.
        val swipe = binding.refreshLayout
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !swipe.isRefreshing }
        assertEquals(View.VISIBLE, binding.errorText.visibility)
    }
}
