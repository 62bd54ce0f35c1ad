/*
 * Loads the job submission history from JobRepository page by page and exposes it through
 * LiveData. loadPage asks for ten items per page sorted by created_at descending, works on the IO
 * scheduler and delivers results on the main thread. Page 1 replaces the accumulated list and
 * later pages append to it. submission carries either the first submission as a success or an
 * error Resource that holds the empty-history strings, and jobs carries the accumulated list.
 * Failures keep any data already loaded on screen.
 */
package app.ui.jobhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.JobSubmission
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.HistoryJobSubmissionResponseData
import com.dallarel.core.data.state.Resource

class JobHistoryViewModel(private val repository: JobRepository) : BaseViewModel() {

    /**
     * Holds every loaded page. The same mutable list instance is posted to jobs each time.
     */
    private val jobSubmissions = mutableListOf<JobSubmission>()

    /**
     * The last page requested. It is set before the request is made, not after it succeeds.
     */
    private var page = 1

    private val jobsLiveData: MutableLiveData<List<JobSubmission>> = MutableLiveData()
    /**
     * Starts as loading, so observers see a loading state before the first response arrives.
     */
    private val submissionLiveData = MutableLiveData<Resource<JobSubmission>>().apply {
        setValue(Resource.loading(null))
    }

    val refreshing = MutableLiveData<Boolean>().apply {
        setValue(false)
    }

    /**
     * The same object as submission, exposed for writing.
     */
    val mutableSubmission: MutableLiveData<Resource<JobSubmission>> get() = submissionLiveData

    val submission: LiveData<Resource<JobSubmission>> get() = submissionLiveData

    val jobs: LiveData<List<JobSubmission>> get() = jobsLiveData

    fun refresh() {
        refreshing.setValue(false)
        loadPage(1)
    }

    fun loadPage(pageNumber: Int) {
        page = pageNumber
        // The arguments are page size, page, sort field and order. The subscription goes into
        // compositeDisposable together with the view model's other requests.
        compositeDisposable.add(repository.getHistoryDrone("10", page.toString(), "created_at", "desc")
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createCallbackObserver(object : RequestCallback<HistoryJobSubmissionResponseData> {
                override fun onRequestStarted() {}

                override fun onRequestError(err: Any, code: Int) {
                    // With nothing loaded yet this posts an error. Otherwise it re-posts the first
                    // submission and the list already held, so a failed later page leaves the
                    // shown history as it was.
                    if (jobSubmissions.isEmpty()) {
                        mutableSubmission.setValue(Resource.error(err, R.string.empty_drone_history_list, null, false))
                    } else {
                        mutableSubmission.setValue(Resource.success(jobSubmissions[0]))
                        jobsLiveData.setValue(jobSubmissions)
                    }
                }

                override fun onErrorAuth(err: String) {
                    // Auth errors always post the error state, even when data is already loaded.
                    mutableSubmission.setValue(Resource.error(err, R.string.empty_drone_history_list, null, false))
                }

                override fun onRequestFailed(err: Any) {
                    if (jobSubmissions.isEmpty()) {
                        mutableSubmission.setValue(Resource.error(err, R.string.empty_drone_history_list, null, false))
                    } else {
                        mutableSubmission.setValue(Resource.success(jobSubmissions[0]))
                        jobsLiveData.setValue(jobSubmissions)
                    }
                }

                override fun onRequestSuccess(data: HistoryJobSubmissionResponseData) {


                    val listSubmission = data.data?.data
                    // A missing or empty page changes state only on page 1, where it clears the
                    // list and posts the empty message. If page 3 returns no items, pages 1 and 2
                    // stay shown.
                    if (listSubmission == null || listSubmission.isEmpty()) {
                        if(pageNumber == 1) {
                            jobSubmissions.clear()
                            mutableSubmission.setValue(Resource.error(R.string.empty_drone_history_list_desc, R.string.empty_drone_history_list, null, false))
                        }
                    } else {
                        if (pageNumber == 1) {
                            if (listSubmission.isEmpty()) {
                                jobSubmissions.clear()
                                mutableSubmission.setValue(Resource.error(R.string.empty_drone_history_list_desc, R.string.empty_drone_history_list, null, false))
                                return
                            }
                            jobSubmissions.clear()
                            // Page 1 replaces the list while later pages append to it, so two full
                            // pages give 20 items.
                            jobSubmissions.addAll(listSubmission)
                        } else {
                            jobSubmissions.addAll(listSubmission)
                        }
                        jobsLiveData.setValue(jobSubmissions)
                        // The list is non-empty here, so index 0 exists.
                        mutableSubmission.setValue(Resource.success(jobSubmissions[0]))
                    }
                }
            })))
    }
}
