package app.points

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.core.data.appModule
import com.dallarel.core.data.dataModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The claim tab's list: the app's own claims (phone credit, electricity) then the backend's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimPointViewModelTest {

    private val backend = Backend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun load(): ClaimPointViewModel {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, dataModule, module { factory { ClaimPointViewModel(get()) } })
        }
        val viewModel = GlobalContext.get().get<ClaimPointViewModel>()
        viewModel.loadClaimPoints()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (viewModel.pointsLiveData.value != null) break
            Thread.sleep(100)
        }
        return viewModel
    }

    @Test
    fun listsTheAppsClaimsThenTheBackendsItems() {
        val names = load().pointsLiveData.value!!.map { it.name }
        assertEquals(listOf("Pulsa", "Token PLN", "Tagihan PLN", "Voucher Belanja"), names)
    }

    @Test
    fun showsNothingWhenTheRequestFails() {
        backend.stop()
        assertNull(load().pointsLiveData.value)
    }
}
