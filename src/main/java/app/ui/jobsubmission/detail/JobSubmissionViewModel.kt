/*
 * Loads the detail of one job submission from the repository and exposes it as LiveData fields for
 * a screen to bind. loadSubmission stores the id, puts the screen into FailedState, then
 * subscribes through RxTransformers.ioToMainTransformer with a RequestCallback. Each callback
 * routes its outcome through both state and applyState. On success it also fills status, premium,
 * fee, location and name from the nested job. refresh reuses the stored jobId, so it does nothing
 * until loadSubmission has accepted a non-empty id.
 */
package app.ui.jobsubmission.detail

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.UiState
import app.util.RxTransformers
import com.dallarel.core.data.entity.drone.JobSubmission
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.JobSubmissionDetailResponseData
import timber.log.Timber

class JobSubmissionViewModel(
    val repository: JobRepository
) : BaseViewModel() {

    val status = MutableLiveData<String>("")
    val pilotFee = MutableLiveData<String>("")
    val submission = MutableLiveData<JobSubmission?>()
    val premium = MutableLiveData(false)
    val location = MutableLiveData<String?>("")
    val jobName = MutableLiveData<String?>("")
    val emptyVisibility = MutableLiveData(View.GONE)
    val contentVisibility = MutableLiveData(View.GONE)
    val loadingVisibility = MutableLiveData(View.VISIBLE)
    val state = MutableLiveData<UiState?>()
    val errorMessage = MutableLiveData<Any?>()
    val loading = MutableLiveData(false)
    val feeVisibility = MutableLiveData(View.VISIBLE)

    /**
     * Holds the last id accepted by loadSubmission. It starts empty, so a refresh before any load
     * returns at the guard in loadSubmission.
     */
    var jobId: String? = ""

    fun onSubmissionLoaded(data: JobSubmission) {

    }

    /**
     * Each branch leaves exactly one of the three visibility fields VISIBLE. FailedState is
     * matched by equality with its shared instance, the other two by type. Any other UiState
     * leaves all three unchanged.
     */
    fun applyState(uiState: UiState) {
        when (uiState) {
            FailedState.instance -> {
                emptyVisibility.value = View.GONE
                loadingVisibility.value = View.VISIBLE
                contentVisibility.value = View.GONE
            }
            is ErrorState -> {
                emptyVisibility.value = View.GONE
                loadingVisibility.value = View.GONE
                contentVisibility.value = View.VISIBLE
            }
            is DataLoadedState<*> -> {
                emptyVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
                contentVisibility.value = View.GONE
            }
        }
    }

    fun refresh() {
        loading.value = false
        loadSubmission(jobId)
    }

    fun loadSubmission(id: String?) {

        // A null or empty id returns before anything changes, leaving jobId, state and every
        // visibility field as they were.
        if (id == null || id.isEmpty()) {
            return
        }

        jobId = id
        // Resetting state and visibility before the request means a repeated load or refresh
        // replaces whatever error or data view was showing.
        state.value = FailedState.instance
        applyState(FailedState.instance)
        val observable = repository.getJobSubmissionDetail(id)
            .compose(RxTransformers.ioToMainTransformer<JobSubmissionDetailResponseData?>())
            .subscribeWith(
                createCallbackObserver(object :
                    RequestCallback<JobSubmissionDetailResponseData> {
                    override fun onRequestStarted() {
                        loading.value = false
                    }

                    // The error payload is untyped, so errorMessage keeps it as Any. state and
                    // applyState each receive their own ErrorState instance.
                    override fun onRequestError(data: Any, errorCode: Int) {
                        applyState(ErrorState(data))
                        state.value = ErrorState(data)
                        errorMessage.value = data
                    }

                    // An authentication error gets the same screen treatment as a request error,
                    // with the String message stored as the error payload.
                    override fun onErrorAuth(data: String) {
                        applyState(ErrorState(data))
                        state.value = ErrorState(data)
                        errorMessage.value = data
                    }

                    override fun onRequestFailed(reason: Any) {
                        loading.value = false
                        applyState(ErrorState(reason))
                        state.value = ErrorState(reason)
                        errorMessage.value = reason
                    }

                    override fun onRequestSuccess(response: JobSubmissionDetailResponseData) {
                        val data = response.data
                        // A successful response whose data is null changes nothing, so the screen
                        // stays in the FailedState set before the request.
                        if (data != null) {
                            submission.value = data
                            onSubmissionLoaded(data)
                            state.value = DataLoadedState(data)
                            applyState(DataLoadedState(data))
                            status.value = data.status

                            val job = data.job

                            if (job != null) {
                                // A null type is treated as empty, so only the exact lowercase
                                // value "premium" sets premium to true.
                                val isPremium = (job.type ?: "") == "premium"

                                premium.value = isPremium

                                val pilotFee = job.pilotFee
                                val pilotFeeHide = job.pilotFeeHide
                                // Only a pilotFeeHide of exactly 1 hides the fee. Null or any
                                // other value keeps it visible.
                                feeVisibility.value = if (pilotFeeHide == 1) View.GONE else View.VISIBLE
                                // The this@ qualifier is needed because the local pilotFee shadows
                                // the LiveData property. A null fee is shown as "0".
                                this@JobSubmissionViewModel.pilotFee.value =
                                    (if (pilotFee == null) 0 else pilotFee).toString()

                                val location = job.city
                                val province = job.province
                                // The this@ qualifier is needed because the local location val
                                // shadows the LiveData property.
                                this@JobSubmissionViewModel.location.value =
                                    (if (location == null) null else location.name) + ", " + (if (province == null) null else province.name)
                                jobName.value = job.name

                                Timber.d("isPremium $isPremium")
                            }
                        }
                    }
                })
            )

        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(observable)
    }
}
