/*
 * Submits notes for a job id through JobRepository and publishes the outcome as a UiState.
 * submitJob first sets FailedState, then SubmitResultObserver maps the reply. A code of 200 gives
 * DataLoadedState with the data, any other code gives ErrorState with the message, and a thrown
 * error is logged and gives the default error string. The notes LiveData starts empty and is
 * exposed for editing, while submitJob takes the notes as its own argument.
 */
package app.drone.job.submit

import androidx.lifecycle.MutableLiveData

import app.base.ui.BaseViewModel
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.UiState
import app.util.RxTransformers

import com.dallarel.android.R
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.JobSubmissionResponseData

import timber.log.Timber
import io.reactivex.observers.DisposableObserver

class JobSubmitViewModel constructor(
    private val repository: JobRepository,
) : BaseViewModel() {

    private val submitResult: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Starts as an empty string so readers never get null before the first edit.
     */
    private val notes: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    fun getSubmitResult(): MutableLiveData<UiState> = submitResult

    fun getNotes(): MutableLiveData<String> = notes

    fun checkJobId(jobId: String) {
    }

    /**
     * The result is set in onNext and onError, so onComplete has nothing to do.
     */
    inner class SubmitResultObserver : DisposableObserver<JobSubmissionResponseData>() {
        override fun onComplete() {}
        override fun onError(e: Throwable) {
            Timber.e(e)
            submitResult.value = ErrorState(R.string.api_default_error)
        }

        override fun onNext(response: JobSubmissionResponseData) {
            val code = response.code
            val msg = response.message ?: ""
            // Only exactly 200 counts as success; for example code 400 with a null message gives
            // ErrorState("").
            if (code != 200) {
                submitResult.value = ErrorState(msg)
            } else {
                submitResult.value = DataLoadedState(response.data)
            }
        }
    }

    fun submitJob(notes: String, jobId: String) {
        // Replaces any earlier result, so observers see this state until a reply arrives.
        submitResult.value = FailedState.instance
        // The repository takes jobId first, the reverse of this method's parameter order.
        val request = repository.submitJob(jobId, notes)
        val subscription = request
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(SubmitResultObserver())
        // Kept so it is disposed together with this view model's other subscriptions.
        compositeDisposable.add(subscription)
    }
}
