package app.data.hub

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.ApiFactory
import app.storage.prefs.AppPreferences
import backend.Backend
import com.dallarel.android.model.drone.DroneTransactionRequest
import common.android.util.ActivityUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hub's drone service through HubRepositoryImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HubRepositoryImplTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun regionsNarrowDownAndAnOrderIsCreatedThenQueried() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = ApiFactory.createApi(context)
        val login = api.loginWithPin("081234567890", "123456", null, "android", null, "2.27", null, null, null,
                null, null, null, null, null, null).blockingFirst()
        ActivityUtil.setStringPreference(context, "Token", "Bearer " + login.data!!.access_token)
        ActivityUtil.setStringPreference(context, "Phone", "081234567890")
        val repository = HubRepositoryImpl.getOrCreate(api, AppPreferences(context))

        assertEquals("081234567890", repository.getPhoneNumber())
        val province = repository.getProvinces().blockingFirst().data!!.first { it.name == "Jawa Barat" }
        val city = repository.getCities(province.id!!).blockingFirst().data!!
        assertEquals(listOf("Kabupaten Bogor", "Kabupaten Karawang"), city.map { it.name })
        val district = repository.getDistricts(city[1].id!!).blockingFirst().data!!
        assertEquals(listOf("Karawang Barat", "Telukjambe"), district.map { it.name })
        val product = repository.getDroneProducts().blockingFirst().data!![0]
        val land = repository.getLandTypes().blockingFirst().data!![0]

        val created = repository.createTransaction(DroneTransactionRequest(city[1].id!!, "Jl. Tanjungpura 1",
                land.id!!, "4", product.id!!, province.id!!, "20/12/2026", district[0].id!!, "081234567890"))
                .blockingFirst()
        assertEquals("success", created.status)
        val order = created.data!!
        assertEquals(4 * product.price!!, order.amount)
        assertEquals("success", repository.requestQrCode("drone", order.amount.toString(), order.id!!)
                .blockingFirst().status)

        val queried = repository.queryTransaction(order.id!!).blockingFirst().data!!
        assertEquals(order.trxId, queried.trxId)
        assertEquals("Karawang Barat", queried.subdistrictId!!.name)
        assertEquals("Sawah", queried.landId!!.name)
    }
}
