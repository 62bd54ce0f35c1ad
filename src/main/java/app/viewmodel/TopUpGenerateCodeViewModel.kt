/*
 * Shows one top-up history entry's amount, admin fee and total as formatted text and, on request,
 * fetches a payment code for that entry. The entry's expired_at is copied into a successful reply,
 * which is then passed to the confirmation activity. The hosting activity is finished and a
 * JournalEvent is posted on the default EventBus. A failed reply is shown in a dialog whose text
 * is built from a String or from a list of messages.
 */
package app.viewmodel

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.databinding.AdapterItem
import app.event.JournalEvent
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpCredit
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.Arrays
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class TopUpGenerateCodeViewModel(
        val context: Context,
        val data: TopUpHistory.Data.History) : BaseObservable(), AdapterItem {

    /**
     * Non-cancelable, so it stays on screen until onComplete or onError dismisses it.
     */
    val progressDialog = ProgressDialog(context)
    val amountText = ObservableField<String>("")
    val adminFeeText = ObservableField<String>("")
    val totalText = ObservableField<String>("")

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)

        // These texts are set once at construction, so later changes to data are not reflected in
        // them.
        amountText.set(AppUtils.formatThousands(data.amount))
        adminFeeText.set(AppUtils.formatThousands(data.admin_fee))
        totalText.set(AppUtils.formatThousands(data.total))
    }

    /**
     * Computed on each read with the "#,###,###" pattern, unlike the text fields filled once in
     * init.
     */
    val formattedAmount: String
        get() = AppUtils.formatNumber(data.amount, "#,###,###")

    fun onGenerateCode(v: View) {
        progressDialog.show()

        val application = MyApplication.from(context)
        val apiService = application.getComponent()
        val token = PrefsHelper.getString(context, "Token")
        // Requires data.trx_id to be non-null. The code reference is "topup_" followed by that id,
        // so a trx_id of 42 gives "topup_42".
        apiService.getDokuTopUpPaymentCode(token, "topup_" + data.trx_id!!)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(object : DisposableObserver<TopUpCredit>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                        progressDialog.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: " + e)
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }

                    override fun onNext(value: TopUpCredit) {
                        if (value.status == null) return
                        if (value.status == "success") {
                            val intent = Intent(context, TopUpConfirmationActivity::class.java)
                            // Copies the entry's expiry into the response data before it is put in
                            // the intent; if value.data is null, nothing is copied and the extra
                            // is null.
                            value.data?.expired_at = data.expired_at
                            intent.putExtra("data", value.data)
                            context.startActivity(intent)
                            (context as Activity).finish()

                            EventBus.getDefault().post(JournalEvent())
                        } else {
                            // A String message is used as it is, an Iterable is joined with
                            // newlines, and any other non-null value becomes a single line.
                            val message: String
                            if (value.message is String) {
                                message = value.message!!.toString()
                            } else {
                                val messageList = TextUtils.join("\n", value.message as? Iterable<*> ?: Arrays.asList(value.message!!))
                                message = messageList
                            }
                            val dialog = MaterialDialog.Builder(context)
                            dialog.title(R.string.failed)
                            dialog.content(message)
                            dialog.positiveText("Ok")
                            dialog.show()
                        }
                    }
                })
    }

}
