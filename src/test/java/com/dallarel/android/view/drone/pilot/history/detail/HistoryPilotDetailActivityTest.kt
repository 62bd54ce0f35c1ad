package com.dallarel.android.view.drone.pilot.history.detail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding2.HistoryPilotDetailBinding
import backend.Backend
import com.dallarel.android.view.drone.becomePilot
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

/** One of a pilot's applications, as the project history opens it: the job and the land. */
@RunWith(RobolectricTestRunner::class)
class HistoryPilotDetailActivityTest {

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
    fun theApplicationsJobIsShown() {
        KoinJavaComponent.get(JobRepository::class.java).submitJob("j1", "Siap minggu depan").blockingFirst()
        val id = backend.state.list("drone.submissions")[0]["id"]
        val activity = Robolectric.buildActivity(HistoryPilotDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HistoryPilotDetailActivity::class.java).putExtra("job_id", id.toString()))
            .setup().get()
        val binding = bindingOf<HistoryPilotDetailBinding>(activity)
        waitFor { shownTexts(binding.root).contains("Penyemprotan Padi Karawang") }
        waitFor { binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        assertTrue(shownTexts(binding.root).toString(), shownTexts(binding.root).any { it.contains("Sawah") })
    }
}
