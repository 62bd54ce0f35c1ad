/*
 * Loads pages of jobs from JobRepository, newest created_at first and filtered by the search text,
 * and keeps the pages it has loaded in one list. jobList publishes that list, and detail carries a
 * Resource that starts as loading and later holds either the first job or an error. setSearch only
 * stores the text, which takes effect on the next loadPage or refresh. A response for page 1
 * replaces the list and any later page appends to it. Each subscription joins compositeDisposable.
 */
package app.drone.job.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers

import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Job
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.JobListResponse
import com.dallarel.core.data.state.Resource

class JobListViewModel constructor(
    private val repository: JobRepository,
) : BaseViewModel() {

    /**
     * The same mutable instance is set on jobsLiveData, so observers hold a reference that later
     * pages change in place.
     */
    private val jobs = mutableListOf<Job>()
    private var search = ""
    private var page: Int = 1
    private val jobsLiveData: MutableLiveData<List<Job>> = MutableLiveData()
    val detailData: MutableLiveData<Resource<Job>> = MutableLiveData()

    val detail: LiveData<Resource<Job>>
        get() = detailData

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val jobList: LiveData<List<Job>>
        get() = jobsLiveData

    /**
     * Before any request, detail is loading with no data.
     */
    init {
        detailData.value = Resource.loading(null)
        loading.value = false
    }

    /**
     * Reloads from page 1, so a successful response replaces everything loaded so far.
     */
    fun refresh() {
        loading.value = false
        loadPage(1)
    }

    /**
     * A null search is stored as an empty string; no request is made here.
     */
    fun setSearch(text: String?) {
        this.search = text ?: ""
    }

    /**
     * The search text is sent as the type parameter and limit is sent empty.
     */
    fun loadPage(page: Int) {
        this.page = page
        val request = repository.getJobs(
            type = search,
            order = "created_at",
            sort = "desc",
            limit = "",
            page = this.page.toString()
        )

        // The callbacks assign LiveData.value, which has to happen on the main thread.
        val subscription = request
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createCallbackObserver(object : RequestCallback<JobListResponse> {
                override fun onRequestStarted() {
                }

                // Inside these callbacks, page is the loadPage argument captured at call time, not
                // the field, so each response checks its own page number.
                override fun onRequestSuccess(response: JobListResponse) {
                    val values = response.data?.data
                    // Page 1 with no data clears the list and posts the empty-list error. A later
                    // page with no data, for example page 3 returning [], posts nothing and keeps
                    // the current list.
                    if (values.isNullOrEmpty()) {
                        if (page == 1) {
                            jobs.clear()
                            detailData.value = Resource.error(
                                R.string.empty_job_list_desc,
                                R.string.empty_project,
                                null,
                                false
                            )
                        }
                        return
                    }
                    if (page == 1) {
                        if (values.isNullOrEmpty()) {
                            jobs.clear()
                            detailData.value = Resource.error(
                                R.string.empty_job_list_desc,
                                R.string.empty_project,
                                null,
                                false
                            )
                            return
                        }
                        // Page 1 with 10 jobs followed by page 2 with 10 jobs leaves 20 in the
                        // list.
                        jobs.clear()
                        jobs.addAll(values)
                    } else {
                        jobs.addAll(values)
                    }
                    jobsLiveData.value = jobs
                    // The list is not empty here, so jobs[0] exists.
                    detailData.value = Resource.success(jobs[0])
                }

                // With nothing loaded the failure becomes an error; otherwise the existing list
                // and its first job are posted again.
                override fun onRequestFailed(failResponse: Any) {
                    if (jobs.isEmpty()) {
                        detailData.value = Resource.error(
                            failResponse,
                            R.string.empty_project,
                            null,
                            false
                        )
                        return
                    } else {
                        detailData.value = Resource.success(jobs[0])
                        jobsLiveData.value = jobs
                    }
                }

                // Follows the same rule as onRequestFailed: an error only when the list is empty.
                override fun onRequestError(errorResponse: Any, errorCode: Int) {
                    if (jobs.isEmpty()) {
                        detailData.value = Resource.error(
                            errorResponse,
                            R.string.empty_project,
                            null,
                            false
                        )
                    } else {
                        detailData.value = Resource.success(jobs[0])
                        jobsLiveData.value = jobs
                    }
                }

                // Posts an auth error whatever the list holds; jobList is left as it is.
                override fun onErrorAuth(message: String) {
                    detailData.value = Resource.error(
                        message,
                        R.string.empty_project,
                        null,
                        false
                    )
                }

            }))
        // Kept so it is disposed together with this view model's other subscriptions.
        compositeDisposable.add(subscription)
    }
}
