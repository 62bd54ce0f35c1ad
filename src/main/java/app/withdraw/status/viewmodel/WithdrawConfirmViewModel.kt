/*
 * Drives a withdrawal confirmation screen. loadActiveWithdraw fetches the active withdrawal, fills
 * four bindable fields and keeps its data, so confirmWithdrawal and cancelWithdrawal can send its
 * withdrawalId with "success" or "failed" as the outcome. Every request reads the "Token"
 * preference, runs on the application's subscribe scheduler and is observed on the main thread.
 * Results go to value through progress dialog calls, showInfoMessage and an error or plain
 * message, and each failure is reported as showInfoMessage("failed") followed by an error text.
 * loadActiveWithdraw must succeed first; until it does, the id sent is null.
 */
package app.withdraw.status.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.data.ApiService
import app.util.AppUtils
import app.util.ResponseDumper
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.ActiveWithdrawResponse
import com.dallarel.android.model.response.WithdrawalConfirmationResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class WithdrawConfirmViewModel(val application: MyApplication, private val apiService: ApiService) : GenericDisposableViewModel<WithdrawNavigator>() {

    /**
     * Set only by a successful loadActiveWithdraw; until then it is null, and confirm and cancel
     * send a null withdrawal id.
     */
    private var withdrawData: ActiveWithdrawResponse.Data? = null
    val agentNameField = ObservableField("")
    val agentFullNameField = ObservableField("")
    val agentPhoneField = ObservableField("")
    val amountField = ObservableField("")


    fun onCancelWithdrawalBtnClick(view: View) {
        // Only shows a dialog through value; it does not itself call cancelWithdrawal.
        value.showErrorDialog("Batalkan tarik tunai", "Anda akan membatalkan proses penarikan tunai.")
    }

    fun onSubmit(view: View) {
        confirmWithdrawal()
    }

    fun confirmWithdrawal() {
        value.showProgressDialog()
        Timber.d("idwithdraw " + withdrawData?.withdrawalId)
        apiService.sendWithdrawalConfirmation(PrefsHelper.getString(application, "Token"), "success", withdrawData?.withdrawalId)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<WithdrawalConfirmationResponse>() {
                    // The dialog is dismissed here because onComplete does not run after an error.
                    override fun onError(e: Throwable) {
                        value.dismissProgressDialog()
                        value.showInfoMessage("failed")
                        value.showErrorMessage("Terjadi Kesalahan")
                    }

                    override fun onNext(response: WithdrawalConfirmationResponse) {
                        // Only a "success" status takes the else branch, which passes data?.id,
                        // which may be null, to showMessage.
                        if (response.status == null) {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(application.getString(R.string.api_no_response))
                        } else if (response.status != "success") {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(response.message)
                        } else {
                            value.showMessage(response?.data?.id)
                            // Only a successful confirmation sends "regular" rather than "failed"
                            // to showInfoMessage.
                            value.showInfoMessage("regular")
                        }
                    }

                    override fun onComplete() {
                        value.dismissProgressDialog()
                    }
                })
    }

    fun loadActiveWithdraw() {
        value.showProgressDialog()
        apiService.getActiveWithdraw(PrefsHelper.getString(application, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ActiveWithdrawResponse>() {
                    override fun onError(error: Throwable) {
                        value.dismissProgressDialog()
                        Timber.e(error)
                        value.showInfoMessage("failed")
                        value.showErrorMessage(application.getString(R.string.api_default_error))
                    }

                    override fun onNext(response: ActiveWithdrawResponse) {
                        // String?.equals with ignoreCase=false is exact and null-safe: a null
                        // status compares unequal and takes this branch with response.message, and
                        // so does "Success".
                        if (!response.status.equals("success", ignoreCase = false)) {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(response.message)
                        } else {
                            // Kept for confirmWithdrawal and cancelWithdrawal; if data is null,
                            // each call below gets null as its input.
                            withdrawData = response.data
                            // agentNameField holds the initials that AppUtils.getInitials makes
                            // from the full name, while agentFullNameField holds the name itself.
                            agentNameField.set(AppUtils.getInitials(withdrawData?.agentFullname))
                            agentFullNameField.set(withdrawData?.agentFullname)
                            agentPhoneField.set(withdrawData?.agentPhoneNumber)
                            // The amount is formatted with this grouping pattern by
                            // AppUtils.formatNumber.
                            amountField.set(AppUtils.formatNumber(withdrawData?.amount, "#,###,###"))
                        }
                    }

                    override fun onComplete() {
                        value.dismissProgressDialog()
                    }

                })
    }

    fun cancelWithdrawal() {
        value.showProgressDialog()
        // Uses the same endpoint as confirmWithdrawal, but sends "failed" as the outcome for the
        // stored withdrawal.
        apiService.sendWithdrawalConfirmation(PrefsHelper.getString(application, "Token"), "failed", withdrawData?.withdrawalId)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<WithdrawalConfirmationResponse>() {
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        value.dismissProgressDialog()
                        value.showInfoMessage("failed")
                        value.showErrorMessage(application.getString(R.string.api_default_error))
                    }

                    override fun onNext(response: WithdrawalConfirmationResponse) {
                        ResponseDumper().dump(response)
                        if (response.status == null) {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(application.getString(R.string.api_default_error))
                        } else if (response.status != "success") {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(response.message)
                        } else {
                            // A successful cancellation is still reported through
                            // showInfoMessage("failed"), with the fixed text "Transaksi
                            // dibatalkan" in place of a server message.
                            value.showInfoMessage("failed")
                            value.showErrorMessage("Transaksi dibatalkan")
                        }
                    }

                    override fun onComplete() {
                        value.dismissProgressDialog()
                    }

                })
    }

}
