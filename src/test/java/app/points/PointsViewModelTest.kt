package app.points

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.storage.prefs.AppPreferences
import com.dallarel.core.data.entity.References
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The points screen's header: the balance in points, and the expiring points only when told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = AppPreferences(context)
    private val helper = PreferenceHelperImpl(context)

    @Test
    fun showsTheBalanceAndTheExpiringPoints() {
        preferences.points = "12500"
        helper.saveAppReferences(References.Data().apply {
            version = References.Data.Version().apply { expired_point = "300" }
        })
        val viewModel = PointsViewModel(preferences, helper)
        assertEquals("12.500 poin", viewModel.balanceText.value)
        assertEquals("300 poin", viewModel.expiredPointText.value)
        assertEquals(View.VISIBLE, viewModel.expiredPointVisibility.value)
    }

    @Test
    fun hidesTheExpiringPointsWithoutReferences() {
        assertEquals(View.GONE, PointsViewModel(preferences, helper).expiredPointVisibility.value)
    }
}
