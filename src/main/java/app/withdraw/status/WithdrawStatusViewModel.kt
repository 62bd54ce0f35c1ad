/*
 * Drives a screen that follows one withdrawal, identified by withdrawId, and routes the user
 * onward depending on the server status. checkStatus and confirmManually each send a request with
 * the stored token and add the subscription to disposables. On the main thread they tell the view
 * held in value to dismiss its progress dialog, open the withdrawal result or show the current
 * withdrawal. onCancelWithdrawalBtnClick only asks the view to show a confirmation dialog and
 * makes no request itself.
 */
package app.withdraw.status

import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import common.util.prefs.PrefsHelper
import app.data.ApiService
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.WithdrawStatusResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.observers.DisposableObserver

class WithdrawStatusViewModel (val application: MyApplication, private val apiService: ApiService, val withdrawId: String, withdrawToken: String) : GenericDisposableViewModel<WithdrawStatusView>(){

    var statusMessage = ObservableField<String>("")
    val acceptButtonLabel = ObservableField<String>("")
    /**
     * Gate for confirmManually; while it is false, that method returns before showing progress or
     * sending a request.
     */
    val canConfirm = ObservableField<Boolean>(false)

    fun checkStatus(){
        // Sends cancelWithdrawByAgent with only the token; on a network error it shows a
        // no-connection toast and dismisses the progress dialog.
        disposables.add(apiService.cancelWithdrawByAgent(PrefsHelper.getString(application, "Token"))
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<WithdrawStatusResponse>() {
                override fun onComplete() {
                    Timber.d("Complete")
                }

                override fun onError(e: Throwable) {
                    Timber.d("Error: $e")
                    Toast.makeText(application, application.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    value.dismissProgressDialog()
                }

                override fun onNext(withdrawStatusResponse: WithdrawStatusResponse) {
                    val status = withdrawStatusResponse.status

                    // Outcome by status: empty or null shows the api_no_response toast. "success"
                    // opens the result only when the withdrawal data itself reports "failed", and
                    // otherwise does nothing. Any other non-empty status opens the result for
                    // withdrawId.
                    if (!status.isNullOrEmpty()) {
                        if (status == "success") {
                            val data = withdrawStatusResponse.data
                            if (data?.status == "failed") {
                                value.dismissProgressDialog()
                                value.openWithdrawResult(withdrawId)
                            }
                        } else {
                            value.dismissProgressDialog()
                            value.openWithdrawResult(withdrawId)
                        }
                    } else {
                        Toast.makeText(
                            application,
                            application.getString(R.string.api_no_response),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        )
    }

    fun onCancelWithdrawalBtnClick(v: View){
        val dialogTitle = "Batalkan tarik tunai"
        val dialogMessage = "Anda akan membatalkan proses penarikan tunai."
        value.showConfirmationDialog(dialogTitle, dialogMessage)
    }

    fun confirmManually(){
        val confirmAllowed = canConfirm.get()!!
        if (!confirmAllowed){
            return
        }

        value.showProgressDialog("Mengkonfirmasi manual ...")

        // Requests the status of withdrawId; the progress dialog is dismissed in onComplete or
        // onError, so it closes whatever onNext decides.
        disposables.add(apiService.getWithdrawalStatus(
            PrefsHelper.getString(application, "Token"), withdrawId)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<WithdrawStatusResponse>() {
                override fun onComplete() {
                    value.dismissProgressDialog()
                }

                override fun onError(error: Throwable) {
                    value.dismissProgressDialog()
                }

                override fun onNext(withdrawSreponse: WithdrawStatusResponse) {

                    val showWithdrawal = withdrawSreponse.data
                    if (showWithdrawal != null) {
                        // Comparisons are case-sensitive: "pending" refreshes the shown
                        // withdrawal, "failed" or "success" opens the result using the id from the
                        // response, and any other status or missing data changes nothing.
                        if (showWithdrawal.status.equals("pending", false)) {
                            value.showWithdrawStatus(showWithdrawal)
                        } else if (showWithdrawal.status.equals("failed", false) ||
                            showWithdrawal.status.equals("success", false)) {
                            value.openWithdrawResult(showWithdrawal.id)
                        }
                    }

                }
            }))
    }
}
