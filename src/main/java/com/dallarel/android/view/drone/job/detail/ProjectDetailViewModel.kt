/*
 * Loads one job by id and turns it into LiveData values that the detail screen observes: View
 * visibility constants, status, address text and an error message. loadJobDetail drives the flow.
 * It switches the Loading, Error and Data layouts through showLayout, and on a non-null response
 * it stores the job in jobLiveData and currentJob before bindJob derives the remaining values. The
 * job's detail and rating are checked by writing that field to JSON with the shared ObjectMapper
 * and reading it back as a typed object; a read failure is logged and yields null. The request's
 * disposable is kept in compositeDisposable.
 */
package com.dallarel.android.view.drone.job.detail

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.core.data.entity.drone.Job
import com.dallarel.core.data.entity.drone.JobDetail
import com.dallarel.core.data.entity.drone.Rating
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.JobDetailResponseData
import com.dallarel.core.util.JobType
import timber.log.Timber
import java.io.IOException

class ProjectDetailViewModel(
    private val repository: JobRepository,
    private val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    /**
     * Three exclusive screen states: showLayout makes exactly one of content, loading and error
     * VISIBLE and the other two GONE.
     */
    enum class LayoutType {
        Loading, Error, Data
    }

    /**
     * Until showLayout is first called, the screen starts in the loading state: content and error
     * are GONE, and loading is VISIBLE.
     */
    val contentVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val loadingVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    val errorVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val premiumRatingVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val ratingVisibility = MutableLiveData<Int>().apply { value = View.GONE }

    val jobLiveData = MutableLiveData<Job>()

    init {
        MutableLiveData<String>().apply { value = "" }
    }

    val status = MutableLiveData<String>()
    /**
     * Typed as Any because the failure callbacks hand over their message as Any.
     */
    val errorMessage = MutableLiveData<Any>().apply { value = "" }
    val imagesVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    private val premium = MutableLiveData<Boolean>().apply { value = false }
    val reviewVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val noRatingVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val addressText = MutableLiveData<String>()
    val pilotFeeVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }

    /**
     * Holds an empty Job until a response with non-null data arrives; failed loads leave the
     * previous value in place.
     */
    var currentJob: Job = Job()
        private set
    private val objectMapper = ObjectMapper()

    /**
     * Read fresh on each access; it is an empty string when the references, the pilot or its
     * status is null.
     */
    val pilotStatus: String
        get(){
            return preferenceHelper.getAppReferences()?.pilot?.status.orEmpty()
        }

    /**
     * Round trip: job.detail, whatever its runtime type, is written to a JSON string and read back
     * as JobDetail. An IOException from the read is logged and gives null.
     */
    fun parseJobDetail(job: Job): JobDetail? {
        val detailString = objectMapper.writeValueAsString(job.detail)
        try {
            return objectMapper.readValue<JobDetail>(detailString, JobDetailTypeReference())
        } catch (e: IOException) {
            Timber.e(e)
        }
        return null
    }

    /**
     * Parses the detail again on every call; bindJob calls it twice per bind.
     */
    fun hasValidDetail(job: Job): Boolean {
        val detail = parseJobDetail(job)
        return detail != null
    }

    private fun bindJob(job: Job) {
        val jobType = job.type
        val jobStatus = job.status

        // A premium job shows the premium-rating view only when its detail does not parse. Every
        // other type hides it.
        if (jobType == JobType.Premium.type) {
            if (hasValidDetail(job)) {
                this.premiumRatingVisibility.value = View.GONE
            } else {
                this.premiumRatingVisibility.value = View.VISIBLE
            }
        } else {
            this.premiumRatingVisibility.value = View.GONE
        }

        // A parsable detail shows rating and review and hides the no-rating view. A detail that
        // does not parse does the reverse, so exactly one of rating and no-rating is visible.
        if (hasValidDetail(job)) {
            this.ratingVisibility.value = View.VISIBLE
            this.noRatingVisibility.value = View.GONE
            this.reviewVisibility.value = View.VISIBLE
        } else {
            this.ratingVisibility.value = View.GONE
            this.noRatingVisibility.value = View.VISIBLE
            this.reviewVisibility.value = View.GONE
        }

        this.status.value = job.status
        if (job.images.isNullOrEmpty()) {
            this.imagesVisibility.value = View.GONE
        } else {
            this.imagesVisibility.value = View.VISIBLE
        }

        // A null type becomes an empty string, so premium ends up false.
        val jobTypeString = job.type ?: ""
        this.premium.value = jobTypeString == "premium"
        // StringBuilder.append writes a null argument as the word null, so a missing address, city
        // or province appears in the text as that word.
        val address = StringBuilder()
            .append(job.address)
            .append("\n")
            .append(job.city?.name)
            .append(", ")
            .append(job.province?.name)
        this.addressText.value = address.toString()

        // Only the value 1 hides the pilot fee. A null flag is treated as 0, and any other number
        // shows the fee.
        val hideFeeFlag = job.pilotFeeHide ?: 0
        this.pilotFeeVisibility.value = if (hideFeeFlag == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun showLayout(type: LayoutType) {
        when (type) {
            LayoutType.Loading -> {
                this.contentVisibility.value = View.GONE
                this.loadingVisibility.value = View.VISIBLE
                this.errorVisibility.value = View.GONE
            }
            LayoutType.Error -> {
                this.contentVisibility.value = View.GONE
                this.loadingVisibility.value = View.GONE
                this.errorVisibility.value = View.VISIBLE
            }
            LayoutType.Data -> {
                this.contentVisibility.value = View.VISIBLE
                this.loadingVisibility.value = View.GONE
                this.errorVisibility.value = View.GONE
            }
        }
    }

    /**
     * Same round trip as parseJobDetail, applied to job.rating. The serialized JSON is logged at
     * debug level first.
     */
    fun parseRating(job: Job): Rating? {
        val ratingString = objectMapper.writeValueAsString(job.rating)
        Timber.d("Rating is $ratingString")
        try {
            return objectMapper.readValue<Rating>(ratingString, RatingTypeReference())
        } catch (e: IOException) {
            Timber.e(e)
        }
        return null
    }

    /**
     * A null or empty id shows the error layout without sending a request and without setting
     * errorMessage.
     */
    fun loadJobDetail(jobId: String?) {
        if (jobId == null || jobId.isEmpty()) {
            showLayout(LayoutType.Error)
            return
        }

        showLayout(LayoutType.Loading)

        // The callbacks assign LiveData.value, which LiveData only permits on the main thread. The
        // result therefore has to reach them on the main thread after the transformer is applied.
        val disposable = repository.getJobDetail(jobId)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createCallbackObserver(object : RequestCallback<JobDetailResponseData> {
                override fun onRequestStarted() {
                }

                // Order here: the data layout becomes visible first, then the job is published and
                // stored, and bindJob sets the per-field visibilities last.
                override fun onRequestSuccess(response: JobDetailResponseData) {
                    val job = response.data
                    // A response without data shows the error layout and returns here.
                    if (job == null) {
                        showLayout(LayoutType.Error)
                        return
                    }
                    showLayout(LayoutType.Data)
                    // The qualified this is needed because this code runs inside the anonymous
                    // RequestCallback object.
                    this@ProjectDetailViewModel.jobLiveData.value = job
                    currentJob = job

                    bindJob(job)
                }

                // Each failure path below shows the error layout and stores the message for the
                // view. The HTTP-style code in onRequestError is not used.
                override fun onRequestFailed(message: Any) {
                    showLayout(LayoutType.Error)
                    errorMessage.value = message
                }

                override fun onRequestError(message: Any, code: Int) {
                    showLayout(LayoutType.Error)
                    errorMessage.value = message
                }

                override fun onErrorAuth(message: String) {
                    showLayout(LayoutType.Error)
                    errorMessage.value = message
                }

            }))
        // Keeping the disposable in the base class's composite ties the subscription to this view
        // model.
        this.compositeDisposable.add(disposable)
    }

}
