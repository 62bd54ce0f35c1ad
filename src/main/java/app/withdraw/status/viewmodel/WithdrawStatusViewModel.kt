/*
 * Checks a withdrawal's status by id and turns the result into calls on value: a result, an
 * optional summary, an info message of "success" or "failed", and a toast or an error text. The
 * request uses the stored "Token", runs on the application's subscribe scheduler, is observed on
 * the main thread, and its subscription is added to disposables. Whether the request fails or
 * completes, the "withdrawal_id" preference is then set to "". The stored "CashoutPoint" value
 * decides whether a summary is shown and which side's name goes with a rejection's notes.
 */
package app.withdraw.status.viewmodel

import app.data.ApiService
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.WithdrawStatusResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class WithdrawStatusViewModel(val application: MyApplication, private val apiService: ApiService) : GenericDisposableViewModel<WithdrawNavigator>() {

    /**
     * The progress dialog opens before the request. Only onError and onComplete() dismiss it; onNext never
     * does.
     */
    fun checkWithdrawStatus(withdrawalId: String) {
        value.showProgressDialog()
        disposables.add(apiService.getWithdrawalStatus(PrefsHelper.getString(application, "Token"), withdrawalId)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<WithdrawStatusResponse>() {
                    override fun onError(e: Throwable) {
                        // Passes "" under "withdrawal_id", as onComplete() does, so a failed request and a
                        // finished one leave the same stored value.
                        PrefsHelper.putString(application, "withdrawal_id", "")
                        Timber.e(e)
                        value.dismissProgressDialog()
                        value.showInfoMessage("failed")
                        value.showErrorMessage("Terjadi kesalahan")
                    }

                    override fun onNext(response: WithdrawStatusResponse) {
                        // A null status and any status other than exactly "success" are both
                        // reported as failures: the first with the default error string, the
                        // second with the server's message.
                        if (response.status == null) {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(application.getString(R.string.api_default_error))
                        } else if (response.status != "success") {
                            value.showInfoMessage("failed")
                            value.showErrorMessage(response.message)
                        } else {
                            // showResult runs only with non-null data, but the zero-CashoutPoint
                            // branch below passes data to showResultSummary even when it is null.
                            if (response.data != null) {
                                value.showResult(response.data)
                            }
                            // A missing "CashoutPoint" preference reads as 0 and takes the first
                            // branch.
                            val cashOutPoint = PrefsHelper.getInt(application, "CashoutPoint", 0)
                            if (cashOutPoint == 0) {
                                value.showResultSummary(response.data)
                                // Example: status "success" with null data skips showResult and
                                // calls showResultSummary(null); since data?.status is then null,
                                // it reports "failed" with "Tarik tunai dibatalkan oleh agen."
                                if (response.data?.status == "success") {
                                    value.showInfoMessage("success")
                                    value.showToast("Tarik tunai sukses.")
                                } else {
                                    value.showInfoMessage("failed")
                                    if (response.data?.notes != null) {
                                        // In this branch a rejection by "agent" appends
                                        // agentFullname to the notes, a rejection by "customer"
                                        // gets a fixed text, and any other rejectedBy shows only
                                        // the notes. For example, notes "X" with rejectedBy
                                        // "agent" and agentFullname "Y" shows "X Y".
                                        if (response.data!!.rejectedBy == "agent") {
                                            value.showErrorMessage(response.data!!.notes + " " + response.data!!.agentFullname)
                                        } else if (response.data!!.rejectedBy == "customer") {
                                            value.showErrorMessage("Transaksi tarik tunai gagal.")
                                        } else {
                                            value.showErrorMessage(response.data!!.notes)
                                        }
                                    } else {
                                        value.showErrorMessage("Tarik tunai dibatalkan oleh agen.")
                                    }
                                }
                            } else {
                                // With a non-zero CashoutPoint no summary is shown and the roles
                                // are swapped: "customer" appends customerFullname to the notes
                                // and "agent" gets the fixed text.
                                if (response.data?.status == "success") {
                                    value.showInfoMessage("success")
                                    value.showToast("Tarik tunai sukses.")
                                } else {
                                    value.showInfoMessage("failed")
                                    if (response.data?.notes != null) {
                                        if (response.data!!.rejectedBy == "customer") {
                                            value.showErrorMessage(response.data!!.notes + " " + response.data!!.customerFullname)
                                        } else if (response.data!!.rejectedBy == "agent") {
                                            value.showErrorMessage("Transaksi tarik tunai gagal.")
                                        } else {
                                            value.showErrorMessage(response.data!!.notes)
                                        }
                                    } else {
                                        // Here missing notes give "Tarik tunai gagal." rather than
                                        // the agent-cancelled text used in the first branch.
                                        value.showErrorMessage("Tarik tunai gagal.")
                                    }
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                        // Runs after onNext only for a stream that ended without error; onError
                        // handles the failed case itself.
                        value.dismissProgressDialog()
                        PrefsHelper.putString(application, "withdrawal_id", "")
                    }
                }))
    }
}
