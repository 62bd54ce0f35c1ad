package app.customerservice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.core.data.appModule
import com.dallarel.core.data.dataModule
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The customer-service sheet's contacts: those the backend gives for the slug, else the
 * contacts the app keeps for contact-cs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CsViewModelTest {

    private val backend = Backend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun load(slug: String): CsViewModel {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, dataModule, module { factory { CsViewModel(get()) } })
        }
        val viewModel = GlobalContext.get().get<CsViewModel>()
        viewModel.selectSlug(slug)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (viewModel.body.value != null) break
            Thread.sleep(100)
        }
        return viewModel
    }

    @Test
    fun showsTheContactsTheBackendGivesForTheSlug() {
        val viewModel = load("contact-cs")
        assertEquals(listOf("Telepon CS", "WhatsApp CS"), viewModel.body.value!!.map { it.name })
        assertEquals("Hubungi CS", viewModel.title.value)
    }

    @Test
    fun fallsBackToTheKeptContactsWhenTheBackendHasNone() {
        val viewModel = load("contact-unknown")
        assertEquals("contact-cs", app.prilafen.parse.PrilaFenParser.parseContactCs()!!.slug)
        assertEquals(app.prilafen.parse.PrilaFenParser.parseContactCs()!!.body, viewModel.body.value)
    }
}
