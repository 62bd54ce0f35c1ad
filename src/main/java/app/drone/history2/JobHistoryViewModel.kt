/*
 * Loads a pilot's job history page by page from JobRepository and exposes the gathered list and
 * view visibility flags as LiveData. loadHistory records the page and sets an interim state from
 * what is already loaded. It then subscribes to the request, whose callbacks update jobList, jobs
 * and message, and set the flags through applyState. jobList holds every page loaded so far, and
 * that same list object is pushed into jobs each time. Each subscription is added to
 * compositeDisposable from BaseViewModel.
 */
package app.drone.history2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.UiState
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.JobSubmission
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.HistoryJobSubmissionResponseData

class JobHistoryViewModel(private val jobRepository: JobRepository) : BaseViewModel() {

    private val jobs = MutableLiveData<List<JobSubmission>>()

    private val emptyVisibility = MutableLiveData<Int>()
    private val errorVisibility = MutableLiveData<Int>()
    private val loadingVisibility = MutableLiveData<Int>()
    private val listVisibility = MutableLiveData<Int>()

    private val message=MutableLiveData<Any>()

    private val jobList=ArrayList<JobSubmission>()
    private val isRefreshing= MutableLiveData<Boolean>()

    /**
     * Before any load, only loadingVisibility is VISIBLE.
     */
    init {
        emptyVisibility.value = View.GONE
        errorVisibility.value = View.GONE
        loadingVisibility.value = View.VISIBLE
        listVisibility.value = View.GONE
        isRefreshing.value=false
    }

    fun getJobs(): LiveData<List<JobSubmission>> = jobs

    var page=1

    /**
     * These getters hand out the flags crosswise. getEmptyVisibility returns loadingVisibility,
     * getListVisibility returns emptyVisibility, and getLoadingVisibility returns listVisibility.
     * So the calls below such as getLoadingVisibility().value = GONE write listVisibility.
     */
    fun getEmptyVisibility() = loadingVisibility
    fun getListVisibility() = emptyVisibility
    fun getErrorVisibility() = errorVisibility
    fun getLoadingVisibility() = listVisibility
    fun getMessage(): MutableLiveData<Any> = message

    fun isRefreshing()=isRefreshing


    /**
     * On page 1 with nothing loaded, the FailedState placeholder is shown. In every other case the
     * jobs already loaded stay on screen as DataLoadedState while the request runs.
     */
    fun loadHistory(page: Int) {
        this.page=page
        if (page==1){
            if (jobList.isEmpty()){
                applyState(FailedState.instance)
            }else{
                applyState(DataLoadedState(jobList))
            }
        }else{
            applyState(DataLoadedState(jobList))
        }
        // Asks for ten items of the given page, passing null as the first argument.
        val disposable = jobRepository.getHistoryPilot(
            null, "10", page.toString()
        ).compose(RxTransformers.ioToMainTransformer()).subscribeWith(createCallbackObserver(object :
            RequestCallback<HistoryJobSubmissionResponseData> {
            // Already loaded pages are kept and published again. Only with nothing loaded does it
            // post the message and switch to ErrorState.
            override fun onRequestError(message: Any, code: Int) {
                getLoadingVisibility().value = View.GONE
                if (jobList.isEmpty()) {
                    this@JobHistoryViewModel.message.value = message
                    applyState(ErrorState(message))
                } else {
                    applyState(DataLoadedState(jobList))
                    jobs.value=jobList
                }
            }

            // An auth error always goes to ErrorState, whatever has been loaded.
            override fun onErrorAuth(message: String) {
                applyState(ErrorState(message))
                this@JobHistoryViewModel.message.value =message
                getLoadingVisibility().value=View.GONE
            }

            override fun onRequestFailed(message: Any) {
                getLoadingVisibility().value = View.GONE
                if (jobList.isEmpty()) {
                    applyState(ErrorState(message))
                    this@JobHistoryViewModel.message.value = message
                } else {
                    applyState(DataLoadedState(jobList))
                    jobs.value=jobList
                }
            }

            override fun onRequestStarted() {

            }

            override fun onRequestSuccess(response: HistoryJobSubmissionResponseData) {
                val data=response.data?.data
                // An empty or missing later page keeps earlier pages. An empty first page, or
                // nothing loaded, empties the list and shows the empty-history message through
                // ErrorState.
                if (data==null || data.isEmpty()){
                    if (jobList.isEmpty() || page == 1) {
                        jobList.clear()
                        jobs.value=jobList
                        applyState(ErrorState(R.string.empty_pilot_history_desc))
                        message.value=R.string.empty_pilot_history_desc
                    } else {
                        jobs.value=jobList
                        applyState(DataLoadedState(jobList))
                    }
                }else{
                    // Page 1 replaces the list and later pages append to it. For example, page 1
                    // with 10 items and then page 2 with 10 items leave 20 in jobList.
                    if (page==1){
                        if (data.isEmpty()) {
                            jobList.clear()
                            applyState(ErrorState(R.string.empty_pilot_history_desc))
                            message.value=R.string.empty_pilot_history_desc
                            return
                        }
                        jobList.clear()
                        jobList.addAll(data)
                    }else{
                        jobList.addAll(data)
                    }
                    // jobs gets the same jobList object each time, so observers see every page
                    // gathered so far.
                    jobs.value=jobList
                    applyState(DataLoadedState(jobList))
                    getLoadingVisibility().value = View.GONE
                }
            }

        }))
        compositeDisposable.add(disposable)
    }

    fun applyState(state: UiState) {
        when {
            // FailedState is matched against its single instance. isRefreshing is reset only by
            // the ErrorState and DataLoadedState branches, and a state matching no branch changes
            // nothing.
            state == FailedState.instance -> {
                //shimmer state
                emptyVisibility.value = View.GONE
                loadingVisibility.value = View.VISIBLE
                errorVisibility.value = View.GONE
            }
            state is ErrorState -> {
                isRefreshing.value=false
                emptyVisibility.value = View.GONE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.VISIBLE
            }
            state is DataLoadedState<*> -> {
                isRefreshing.value=false
                // Loaded data sets emptyVisibility to VISIBLE, and getListVisibility is the getter
                // that hands it out.
                emptyVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.GONE
            }
        }
    }

}
