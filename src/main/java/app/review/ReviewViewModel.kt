/*
 * Collects a star rating and optional text about the agent named in data for a finished
 * withdrawal, and posts them to the review endpoint. While the request runs, submitVisibility is
 * VISIBLE; onComplete or onError sets it back to GONE. The ReviewCallback in listener is notified
 * after a success status or when the user skips, and with no listener set both paths end without
 * any notification.
 */
package app.review

import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.WithdrawReviewResponse
import com.dallarel.android.model.response.WithdrawStatusResponse
import common.android.util.ActivityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class ReviewViewModel(val data: WithdrawStatusResponse.Data,
                      val application: MyApplication,
                      val apiService: ApiService
) : BaseObservable(){

    var listener: ReviewCallback? = null
    val question = ObservableField<String>("Bagaimana pelayanan \n" + "${data.agentFullname}?")
    val reviewText = ObservableField<String>("")
    /**
     * Zero means no rating has been chosen; it blocks submission before any request is made.
     */
    val rating = ObservableInt(0)
    val submitVisibility = ObservableInt(View.GONE)

    fun onSendReviewBtnClick(v: View){
        Timber.d("${data.id} - ${rating.get()} - ${reviewText.get()}")
        val rate = rating.get()
        if (rate == 0){
            Toast.makeText(application, "Nilai rating tidak boleh kosong", Toast.LENGTH_SHORT).show()
            return
        }
        val text = reviewText.get().toString()
        // Set before the call and cleared in onComplete or onError; a non-success status still
        // leads to onComplete, so the flag is cleared then as well.
        submitVisibility.set(View.VISIBLE)
        apiService.sendWithdrawalReview(
                ActivityUtil.getStringPreference(application, "Token"),
                data.id.toString(),
                rate.toString(),
                text
        )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<WithdrawReviewResponse>(){
                    override fun onComplete() {
                        submitVisibility.set(View.GONE)
                    }

                    override fun onError(e: Throwable) {
                        submitVisibility.set(View.GONE)
                        Timber.e(e)
                        Toast.makeText(application, application.getString(R.string.api_default_error), Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(t: WithdrawReviewResponse) {
                        val status = t.status
                        // A null status, or one that does not contain "success", counts as a
                        // failure: a toast appears and the screen stays open so the user can send
                        // again.
                        if (status?.contains("success") != true){
                            Toast.makeText(application, "Terjadi kesalahan", Toast.LENGTH_SHORT).show()
                            return
                        }
                        listener?.onFinished()
                    }
                })
    }

    /**
     * Skipping ends the flow through the same onFinished call as a successful submit.
     */
    fun onSkipBtnClick(v: View){
        listener?.onFinished()
    }

    interface ReviewCallback{
        fun onFinished()
    }
}
