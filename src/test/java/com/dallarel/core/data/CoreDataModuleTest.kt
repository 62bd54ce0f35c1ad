package com.dallarel.core.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.repository.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The core data layer as Koin builds it: PIN login through UserRepository, then the stored token authorizes AppRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDataModuleTest {

    private val backend = Backend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun logsInAndReadsAppReferencesWithTheStoredToken() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, dataModule)
        }
        val koin = GlobalContext.get()
        val login = koin.get<UserRepository>().login("081234567890", "123456").blockingFirst()
        assertEquals("success", login.status)

        val appRepository = koin.get<AppRepository>()
        assertEquals("error", appRepository.fetchAppReferences().blockingFirst().status)
        koin.get<PreferenceHelper>().setAccessToken("Bearer " + login.data!!.accessToken)
        val references = appRepository.fetchAppReferences().blockingFirst()
        assertEquals("25000", references.data!!.transaction!!.minDirectPayment)
    }
}
