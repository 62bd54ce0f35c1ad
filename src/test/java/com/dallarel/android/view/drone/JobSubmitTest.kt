package com.dallarel.android.view.drone

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.drone.job.submit.JobSubmitViewModel
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.UiState
import app.utils.ApiConfig
import backend.Backend
import com.dallarel.core.data.createWebService
import com.dallarel.core.data.entity.drone.JobSubmission
import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.repository.JobRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Applying for a project (ApplyProjectActivity's submit): who may apply, and the server's refusals shown as sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobSubmitTest {

    private lateinit var backend: Backend
    private lateinit var viewModel: JobSubmitViewModel

    @Before
    fun setUp() {
        backend = Backend.start()
        val service = createWebService<DroneService>(OkHttpClient(), ApiConfig.getBaseUrl())
        viewModel = JobSubmitViewModel(JobRepositoryImpl(service))
    }

    @After
    fun tearDown() = backend.stop()

    private fun submit(jobId: String, notes: String): UiState {
        viewModel.submitJob(notes, jobId)
        repeat(300) {
            val state = viewModel.getSubmitResult().value
            if (state is ErrorState || state is DataLoadedState<*>) return state
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.getSubmitResult().value!!
    }

    private fun message(state: UiState) = (state as ErrorState).resolveMessage(ApplicationProvider.getApplicationContext())

    @Test
    fun aPilotAppliesOnceAndTheSecondTryIsRefused() {
        backend.state.list("drone.pilots").add(mutableMapOf<String, Any>("id" to "p1", "phone_number" to "081234567890", "status" to "active"))
        val applied = submit("j1", "Siap minggu depan")
        assertTrue(applied is DataLoadedState<*>)
        assertEquals("pending", ((applied as DataLoadedState<*>).data as JobSubmission).status)
        assertEquals("Anda sudah mengajukan diri untuk pekerjaan ini", message(submit("j1", "Lagi")))
    }

    @Test
    fun someoneWhoIsNotAPilotIsRefusedWithTheServersMessage() {
        assertEquals("Anda belum terdaftar sebagai pilot", message(submit("j2", "Siap")))
    }

    @Test
    fun anUnknownJobShowsTheDefaultError() {
        assertEquals(message(ErrorState(com.dallarel.android.R.string.api_default_error)), message(submit("nope", "Siap")))
    }
}
