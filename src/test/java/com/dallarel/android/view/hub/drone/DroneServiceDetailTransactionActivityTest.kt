package com.dallarel.android.view.hub.drone

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.model.drone.DroneTransactionRequest
import com.dallarel.android.model.response.hub.DroneTransactionResponseData
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.drone.shownTexts
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.android.view.general.PinActivity
import com.dallarel.android.view.general.resultstate.ResultStateActivity
import com.dallarel.android.view.main.MainActivity
import common.util.prefs.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A spraying order's transaction, as the order form opens it: its state, and paying once the work is done. */
@RunWith(RobolectricTestRunner::class)
class DroneServiceDetailTransactionActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    /** An order placed the way the order form places it. */
    private fun order(): Map<String, Any?> {
        InjectorUtils.providePrilaFenRepository().createTransaction(DroneTransactionRequest("3215", "Jl. Tanjungpura 1",
            "1", "4", "s1", "32", "20/12/2026", "321501", "081234567890")).blockingFirst()
        return backend.state.list("drone.transactions")[0]
    }

    private fun open(id: Any?) = Robolectric.buildActivity(DroneServiceDetailTransactionActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), DroneServiceDetailTransactionActivity::class.java)
            .putExtra("data_drone_transaction_id", id.toString()).putExtra("from_which_activity", "from_transaction"))
        .setup().get()

    @Test
    fun aNewOrderWaitsForTheSurveyCallAndBackLeadsToTheOrderHistory() {
        val transaction = order()
        val activity = open(transaction["id"])
        val root = activity.findViewById<View>(android.R.id.content)
        waitFor { shownTexts(root).contains(transaction["trxId"]) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pay_bill_btn).visibility)

        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("open_tab_drone", PrefsHelper.getString(activity, "main_type_command"))
    }

    /** The spraying finished by the operator, with its payment code: its "Bayar" tapped opens the PIN screen. */
    private fun payFinished(transaction: MutableMap<String, Any?>): PinActivity {
        PrefsHelper.putBoolean(ApplicationProvider.getApplicationContext(), "Is Pin Set", true)
        transaction["status"] = "Selesai"
        transaction["payment_code"] = "INV-DRN-1"
        val activity = open(transaction["id"])
        val pay = activity.findViewById<View>(R.id.pay_bill_btn)
        waitFor { pay.visibility == View.VISIBLE }

        pay.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, next.component!!.className)
        assertEquals("drone_service", next.getStringExtra("typePinFunction"))
        assertEquals("INV-DRN-1", (next.getSerializableExtra("data_drone_transaction") as DroneTransactionResponseData).paymentCode)
        return Robolectric.buildActivity(PinActivity::class.java, next).setup().get()
    }

    @Test
    fun aFinishedSprayingIsPaidWithThePin() {
        val account = backend.state.byPhone("081234567890")
        account.balance = 1000000
        val transaction = order() as MutableMap<String, Any?>
        val pin = payFinished(transaction)

        pin.binding.pinEntry.setText("111111")
        waitFor { shownTexts(pin.binding.root).contains("PIN tidak sesuai") }
        assertEquals(1000000L, account.balance)
        pin.binding.pinEntry.setText("123456")
        waitFor { shadowOf(pin).peekNextStartedActivity() != null }
        val result = shadowOf(pin).nextStartedActivity
        assertEquals(ResultStateActivity::class.java.name, result.component!!.className)
        assertEquals("success", result.getStringExtra("result_type"))
        assertEquals(1000000L - transaction["total_amount"] as Int, account.balance)
        assertEquals("success", transaction["paymentStatus"])
    }

    @Test
    fun aSprayingCostingMoreThanTheBalanceStaysUnpaid() {
        val account = backend.state.byPhone("081234567890")
        account.balance = 100000
        val transaction = order() as MutableMap<String, Any?>
        val pin = payFinished(transaction)

        pin.binding.pinEntry.setText("123456")
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        assertEquals("Saldo anda tidak cukup", (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString())
        assertEquals(100000L, account.balance)
        assertEquals("waiting_payment", transaction["paymentStatus"])
    }

    @Test
    fun aTransactionThatCannotBeLoadedSaysSo() {
        val activity = open("dt404")
        val message = activity.findViewById<android.widget.TextView>(R.id.error_message_tv)
        waitFor { message.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.api_no_response), message.text.toString())
    }
}
