/*
 * Handles push notifications received from OneSignal while the app runs, either by posting
 * EventBus events that open screens can react to or by starting screens directly.
 * notificationReceived posts four refresh events for every notification, reads "id" and a type
 * from the payload's additional data, and hands them to routeNotification. routeNotification looks
 * up the foreground activity once through getTopActivityName and then picks, per type, between
 * posting an event and calling one of the open* helpers or building an intent inline. Every
 * activity started here gets the same flags: NEW_TASK plus REORDER_TO_FRONT from API 24 (N) up,
 * NEW_TASK plus MULTIPLE_TASK below. The only state is the Context given to the constructor, which
 * is used for intents, the activity manager and PrefsHelper lookups.
 */
package app.notification

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import app.event.BannerEvent
import app.event.BillEvent
import app.event.InboxEvent
import app.event.InsuranceEvent
import app.event.JournalEvent
import app.event.KeyValueEvent
import app.event.KycEvent
import app.event.LoginEvent
import app.event.LogoutEvent
import app.event.MessageEvent
import app.event.ReloadDroneDetailTransactionEvent
import app.event.ReloadDroneTransactionsEvent
import app.event.WishlistEvent
import app.event.WithdrawalIdEvent

import com.google.gson.Gson

import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity
import com.dallarel.android.view.telsarix.confirmation.ConfirmPaymentTelsaRixActivity
import com.dallarel.android.view.drone.history.detail.HistoryPurchaseDetailActivity
import com.dallarel.android.view.drone.job.detail.ProjectDetailActivity
import com.dallarel.android.view.drone.pilot.apply.ResultApplyPilotActivity
import com.dallarel.android.view.drone.pilot.history.detail.HistoryPilotDetailActivity
import com.dallarel.android.view.general.resultstate.ResultStateActivity
import com.dallarel.android.view.hub.drone.DroneServiceDetailTransactionActivity
import com.dallarel.android.view.main.MainActivity
import com.dallarel.android.view.scan.bill.create.CreateBillActivity
import com.dallarel.android.view.scan.bill.detail.DetailBillActivity
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity
import com.onesignal.OSNotification
import com.onesignal.OneSignal

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import org.json.JSONObject
import common.util.prefs.PrefsHelper

/**
 * Receives OneSignal notifications and routes them. The Context may be a non-Activity context, so
 * each startActivity call here sets FLAG_ACTIVITY_NEW_TASK.
 */
class NotificationHandler(private val context: Context): OneSignal.NotificationReceivedHandler {
    private val tag: String = javaClass.simpleName

    /**
     * Called by OneSignal for each received notification. The refresh events go out first, so
     * subscribers are told even when the payload has no additional data.
     */
    override fun notificationReceived(notification: OSNotification) {
        // additionalData can be null; in that case only the four refresh events are posted and
        // nothing is routed.
        var data = notification.payload.additionalData
        var id = ""
        var type = ""
        // These four posts run for every notification, whatever its type, so a type with no branch
        // in routeNotification still refreshes inbox, bill, journal and banner subscribers.
        EventBus.getDefault().post(InboxEvent())
        EventBus.getDefault().post(BillEvent())
        EventBus.getDefault().post(JournalEvent())
        EventBus.getDefault().post(BannerEvent())
        if (data != null) {
            // optString returns an empty string for a missing key, so id is never null when passed
            // on.
            id = data.optString("id") //get id from payload
            type = data.optString("type") //get type from payload
            // Replaces the value read on the line above. getNotificationType falls back to
            // "action_type" when "type" is empty, so a payload of {"action_type":"topup"} still
            // routes as "topup".
            type = getNotificationType(data) //get real type
            // Routing runs before the payload is logged.
            routeNotification(type, id, notification )
            Gson().toJson(data).let { Timber.d(it) }
        }else{
            Timber.d("data is null")
        }
    }

    /**
     * Used by the "upgrade_user" branch when the upgrade result screen is not already on top.
     * KycEvent is posted after the screen is started.
     */
    fun openUpgradeAccountResult() {
        val intent = Intent(context, UpgradeAccountResultActivity::class.java)
        // On API 24 and up, REORDER_TO_FRONT brings an existing instance forward. On older
        // versions MULTIPLE_TASK is used together with NEW_TASK instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
        EventBus.getDefault().post(KycEvent())
    }

    /**
     * Opens the pilot history detail with the id under "job_id". Used by
     * "drone_pilot_submission_detail" when that screen is not on top.
     */
    fun openPilotHistoryDetail(jobId: String) {
        val intent = Intent(context, HistoryPilotDetailActivity::class.java)
        intent.putExtra("job_id", jobId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Opens the withdrawal result with mode "regular". The same screen is opened inline with
     * "regularConfirmation" and "agent" in other withdrawal branches, so the mode string selects
     * the variant.
     */
    fun openWithdrawResult(id: String) {
        val intent = Intent(context, WithdrawResultActivity::class.java)
        intent.putExtra("withdraw_result","regular")
        intent.putExtra("withdraw_id", id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Opens the drone transaction detail and marks the launch with "from_notification" under
     * "from_which_activity" so the screen can tell where it was started from.
     */
    fun openDroneServiceDetail(id: String) {
        val intent = Intent(context, DroneServiceDetailTransactionActivity::class.java)
        intent.putExtra("data_drone_transaction_id", id)
        intent.putExtra("from_which_activity", "from_notification")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
    }

    // Posts events or opens screens depending on the notification type and the current top activity
    fun routeNotification(type: String, id: String, notification: OSNotification) {
        // Read once per notification. Branches compare it with full class names such as
        // SomeActivity::class.java.name, or check it for the app package prefix.
        val topActivityName = getTopActivityName()
        var jsonObject: JSONObject
        Timber.d("topactivity is $topActivityName")
        // A type with no matching branch falls through with no action, because this when has no
        // else branch.
        when(type) {
            "topup" -> {
                Timber.d("topup notif")

                // Only these three screens react to a topup; on MainActivity a BillEvent is passed
                // on, which is also done in notificationReceived() before routing.
                when (topActivityName) {
                    "com.dallarel.android.view.topup.main.TopupMainActivity" -> {
                        EventBus.getDefault().post(WishlistEvent())
                    }

                    "com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity" -> {
                        EventBus.getDefault().post(WishlistEvent())
                    }

                    MainActivity::class.java.name -> {
                        EventBus.getDefault().post(BillEvent())
                    }
                }
            }

            "upgrade_user" -> {
                EventBus.getDefault().post(LoginEvent())
                //check if top activity is upgrade account
                if(UpgradeAccountResultActivity::class.java.name==topActivityName){
                    EventBus.getDefault().post(KycEvent())
                }
                else{
                    openUpgradeAccountResult()
                }
            }
            "withdrawal_after_request" -> {
                // Only runs when PrefsHelper.getInt returns 0 for "CashoutPoint". After the result screen
                // is opened, LogoutEvent is passed on.
                if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 0) {
                    val intent = Intent(context, WithdrawResultActivity::class.java)
                    intent.putExtra("withdraw_result","regularConfirmation")
                    intent.putExtra("withdraw_id", id)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    } else {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    }
                    context.startActivity(intent)

                    EventBus.getDefault().post(LogoutEvent())
                }
            }
            "withdrawal_after_confirmation" -> {
                // The rest of this branch runs only when PrefsHelper returns 1 for "CashoutPoint".
                // Any other value leaves this notification with only the log line.
                Timber.d("user membatalkan tarik tunai")
                /*when customer agent*/
                if (PrefsHelper.getInt(
                        context,
                        "CashoutPoint",
                        0
                    ) == 1
                ) {
                    // Opens the withdrawal result in "agent" mode, then posts MessageEvent
                    // carrying the same withdrawal id.
                    val intent = Intent(context, WithdrawResultActivity::class.java)
                    intent.putExtra("withdraw_result","agent")
                    intent.putExtra("withdraw_id", id)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    } else {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    }
                    context.startActivity(intent)
                    EventBus.getDefault().post(MessageEvent(id))
                }
            }
            "withdrawal_after_agent_cancel_request" -> {
                Timber.d("notifikasi membatalkan proses tarik tunai")
                // This branch only acts when PrefsHelper.getInt returns 0 for "CashoutPoint". Any other
                // value only logs.
                if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 0 ){
                    Timber.d("notifikasi untuk user setelah agen membatalkan proses tarik tunai")
                    // Three cases. If an in-app screen other than WithdrawResultActivity is on
                    // top, the result screen is opened. If WithdrawResultActivity is already on
                    // top, it gets WithdrawalIdEvent instead of a second launch. If the top name
                    // lacks the app package, the screen is opened.
                    if (!TextUtils.isEmpty(topActivityName) && topActivityName.contains("com.dallarel.android")) {
                        if (WithdrawResultActivity::class.java.name != topActivityName) {
                            openWithdrawResult(id)
                        } else {
                            EventBus.getDefault().post(WithdrawalIdEvent(id))
                        }
                    } else {
                        openWithdrawResult(id)
                    }
                }else{
                    Timber.d("Informasi untuk agen setelah agen membatalkan proses tarik tunai")

                }
            }
            "qr_payment" -> {
                // Both values default to empty strings, so a payload without a "data" object still
                // posts KeyValueEvent with ("", ""). Example: {"data":{"amount":"5000"}} gives
                // sender "" and amount "5000".
                var amount: String = ""
                var sender: String = ""
                try{
                    jsonObject = notification.payload.additionalData
                    val dataObject: JSONObject? = jsonObject.optJSONObject("data")
                    if(dataObject != null){
                        amount = dataObject.optString("amount")
                        try {
                            sender = dataObject.optString("sender")
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }catch (e: Exception) {
                    amount = ""
                    e.printStackTrace()
                }
                // Only these four screens receive the event. With any other top activity the
                // amount and sender are read but not used.
                if (CreateBillActivity::class.java.name == topActivityName) {
                    EventBus.getDefault().post(KeyValueEvent(sender, amount))
                } else if (DetailBillActivity::class.java.name == topActivityName) {
                    EventBus.getDefault().post(KeyValueEvent(sender, amount))
                } else if (ResultStateActivity::class.java.name == topActivityName) {
                    EventBus.getDefault().post(KeyValueEvent(sender, amount))
                } else if (MainActivity::class.java.name == topActivityName) {
                    EventBus.getDefault().post(KeyValueEvent(sender, amount))
                }
            }
            // reloads the shown drone transaction detail or opens it
            "open_detail_transaction" ->{
                // Reads "id" again from the payload; this is the same value as the id parameter.
                val transactionId = notification.payload.additionalData.optString("id")
                if (TextUtils.isEmpty(topActivityName)) {
                    return
                }
                // Inside the app, ResultStateActivity and an already open
                // DroneServiceDetailTransactionActivity both get a reload event, and any other
                // in-app screen causes the detail to be opened. Outside the app package, only the
                // reload event is posted.
                if (topActivityName.contains("com.dallarel.android")) {
                    if (ResultStateActivity::class.java.name == topActivityName){
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                    }else if (DroneServiceDetailTransactionActivity::class.java.name != topActivityName){
                        openDroneServiceDetail(transactionId)
                    }else{
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                    }
                }else{
                    EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                }
            }
            "drone_pilot_apply_detail" -> {
                // Unlike "open_detail_transaction", nothing happens here when the top activity
                // name lacks the app package.
                val transactionId = notification.payload.additionalData.optString("id")
                if (topActivityName.contains("com.dallarel.android")) {
                    if (ResultApplyPilotActivity::class.java.name == topActivityName){
                        // Both the detail reload for this id and a list reload flagged true are
                        // posted, so an open result screen refreshes without a second launch.
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                        EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
                    }else{
                        // The id travels in a Bundle under "data_id", the same key used for
                        // HistoryPurchaseDetailActivity below.
                        val bundle = Bundle()
                        bundle.putString("data_id", transactionId)
                        val intent = Intent(context, ResultApplyPilotActivity::class.java)
                        intent.putExtras(bundle)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        } else {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }

            "drone_pilot_submission_detail"->{
                Timber.d( "drone submission")
                // Behaves like "drone_pilot_apply_detail", but the launch is delegated to
                // openPilotHistoryDetail, which uses "job_id".
                val transactionId = notification.payload.additionalData.optString("id")
                if (topActivityName.contains("com.dallarel.android")) {
                    if (HistoryPilotDetailActivity::class.java.name == topActivityName){
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                        EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
                    }else{
                        openPilotHistoryDetail(transactionId)
                    }
                }
            }

            "drone_purchase_order_detail" -> {
                // Same pattern as the pilot branches: reload events if the purchase detail is on
                // top, otherwise open it with "data_id". Nothing happens outside the app package.
                val transactionId = notification.payload.additionalData.optString("id")
                if (topActivityName.contains("com.dallarel.android")) {
                    if (HistoryPurchaseDetailActivity::class.java.name == topActivityName){
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                        EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
                    }else{
                        val bundle = Bundle()
                        bundle.putString("data_id", transactionId)
                        val intent = Intent(context, HistoryPurchaseDetailActivity::class.java)
                        intent.putExtras(bundle)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        } else {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }

            "drone_job_detail" -> {
                // The job detail screen takes the id under "job_id", not "data_id".
                val transactionId = notification.payload.additionalData.optString("id")
                if (topActivityName.contains("com.dallarel.android")) {
                    if (ProjectDetailActivity::class.java.name == topActivityName){
                        EventBus.getDefault().post(ReloadDroneDetailTransactionEvent(transactionId))
                        EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
                    }else{
                        val bundle = Bundle()
                        bundle.putString("job_id", transactionId)
                        val intent = Intent(context, ProjectDetailActivity::class.java)
                        intent.putExtras(bundle)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        } else {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }

            "offline_hub_confirmed_by_agent" -> {
                try {
                    // optString returns a non-null String, so the let block runs on every path,
                    // even with an empty id. Exceptions from starting the screen are caught and
                    // printed.
                    val orderId = notification.payload.additionalData.optString("id")
                    orderId?.let { agroOrderId ->
                        openAgroConfirmation(agroOrderId)
                    }

                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "offline_hub_canceled_by_agent" -> {
                try {
                    val orderId = notification.payload.additionalData.optString("id")
                    orderId?.let { agroOrderId ->
                        EventBus.getDefault().post(InsuranceEvent())
                        // InsuranceEvent is posted before the failed result screen opens. The
                        // screen gets a fixed message and the transaction type "agrochemical".
                        openFailedResult(agroOrderId, "Agen membatalkan proses pembayaran", "agrochemical")
                    }

                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the payment confirmation screen for the given order id under "agro_order_id".
     */
    fun openAgroConfirmation(agroOrderId: String) {
        val intent = Intent(context, ConfirmPaymentTelsaRixActivity::class.java)
        intent.putExtra("agro_order_id", agroOrderId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Opens ResultStateActivity with result_type fixed to "failed". The message, transaction type
     * and order id come from the caller.
     */
    fun openFailedResult(agroOrderId: String, message: String, typeTransaction: String) {
        val intent = Intent(context, ResultStateActivity::class.java)
        intent.putExtra("result_message", message)
        intent.putExtra("result_type", "failed")
        intent.putExtra("type_transaction", typeTransaction)
        intent.putExtra("agro_order_id", agroOrderId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Returns "type" when it is non-empty, otherwise "action_type". Example:
     * {"type":"","action_type":"qr_payment"} gives "qr_payment". When both are missing, optString
     * yields "" twice and the result is "". A null json returns "" directly.
     */
    fun getNotificationType(json: JSONObject?) : String {
        val value = ""
        if (json == null) {
            return value
        }
        val type = json.optString("type")
        val actionType = json.optString("action_type")
        return if (type.isNullOrEmpty()) actionType else type
    }

    // Builds the full class name of the top activity from the process name and its local class name
    fun getTopActivityName() : String {
        // The name of the first process in runningAppProcesses is used as the package prefix for
        // the top activity's class name.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val foregroundTaskInfo = am.runningAppProcesses
        val packageName = foregroundTaskInfo[0].processName
        Timber.d("CURRENT APP " + foregroundTaskInfo[0].processName)
        // ActivityTracker is Stetho's inspector tracker. tryGetTopActivity can return null, which
        // makes className null here.
        val activity: Activity? = ActivityTracker.get().tryGetTopActivity()
        val className = activity?.localClassName
        Timber.d("CURRENT TOP ACTIVITY $className")
        // If no activity is tracked, className is null and the result ends in ".null", so this
        // never returns an empty string. Example: process "com.dallarel.android" and local name
        // "view.main.MainActivity" give "com.dallarel.android.view.main.MainActivity", which
        // matches MainActivity::class.java.name. Only activities whose local name is relative to
        // the process name compare equal to a full class name.
        return packageName+"."+className
    }
}
