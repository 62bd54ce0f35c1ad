/*
 * Loads drone list pages from JobRepository, sorted by created_at descending, and exposes them
 * through two LiveData streams: the accumulated list and a Resource state holding either an error
 * or the list's first entry. loadDroneList records the page, passes the request through
 * RxTransformers.ioToMainTransformer, and adds the subscription to compositeDisposable from
 * BaseViewModel. Page 1 replaces the accumulated list while later pages append to it. When a
 * request fails, whatever was already loaded stays on show.
 */
package app.drone.grid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.DroneData
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.DroneListResponse
import com.dallarel.core.data.state.Resource

class DroneListViewModel(private val repository: JobRepository) :
    BaseViewModel() {

    /**
     * Accumulates every loaded page in order; the same instance is posted to droneListLiveData on
     * each update, so observers receive the same list object every time.
     */
    private val droneList = mutableListOf<DroneData>()

    private var page = 1
    private val droneListLiveData =
        MutableLiveData<List<DroneData>>()
    /**
     * Starts in the loading state so observers show progress before the first response arrives.
     */
    val productState: MutableLiveData<Resource<DroneData>> = MutableLiveData<Resource<DroneData>>().apply {
        value = Resource.loading(null)
    }
    val refreshing = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun getDroneListLiveData(): LiveData<List<DroneData>> {
        return droneListLiveData
    }

    fun observeProductState(): LiveData<Resource<DroneData>> {
        return productState
    }

    /**
     * Restarts from page 1, which clears and refills droneList on success.
     */
    fun refresh() {
        refreshing.value = false
        loadDroneList(1)
    }

    fun loadDroneList(page: Int) {
        this.page = page
        val disposables =
            repository.getDroneList("created_at", "desc","", "$page")
                .compose(
                    RxTransformers
                        .ioToMainTransformer()
                )
                .subscribeWith(
                    createCallbackObserver(object :
                        RequestCallback<DroneListResponse> {
                        override fun onRequestStarted() {
                            // no-op
                        }

                        override fun onRequestSuccess(response: DroneListResponse) {
                            val data = response.data?.data
                            // A null or empty page ends loading: on page 1 the list is cleared and
                            // an empty-list error is shown, while on later pages the list and
                            // state stay as they are. For example, loading page 3 with no results
                            // leaves the two earlier pages visible.
                            if (data.isNullOrEmpty()) {
                                // This page is the loadDroneList parameter, not the field, so each
                                // response is judged by the page it was requested for.
                                if (page == 1) {
                                    droneList.clear()
                                    productState.value = Resource.error(
                                        R.string.empty_drone_list_desc,
                                        R.string.empty_product,
                                        null,
                                        false
                                    )
                                }
                                return
                            } else if (page == 1) {
                                if (data.isEmpty()) {
                                    droneList.clear()
                                    productState.value = Resource.error(
                                        R.string.empty_drone_list_desc,
                                        R.string.empty_product,
                                        null,
                                        false
                                    )
                                    return
                                } else {
                                    // Page 1 replaces the list, so a refresh does not duplicate
                                    // entries.
                                    droneList.clear()
                                    droneList.addAll(data)
                                }
                            } else {
                                // Later pages append, so requesting the same page twice adds its
                                // entries twice.
                                droneList.addAll(data)
                            }
                            droneListLiveData.value = droneList
                            // Success carries only the first drone; droneList is non-empty here
                            // because data was non-empty.
                            productState.value = Resource.success(droneList[0])
                        }

                        override fun onRequestFailed(message: Any) {
                            // With nothing loaded, the failure message becomes an error state;
                            // otherwise no error is shown and the existing list and first entry
                            // are posted again.
                            if (droneList.isEmpty()) {
                                productState.value = Resource.error(message, R.string.empty_product, null, false)
                            } else {
                                productState.value = Resource.success(droneList[0])
                                droneListLiveData.value = droneList
                            }
                        }

                        override fun onRequestError(
                            message: Any,
                            code: Int
                        ) {
                            // Handled the same way as onRequestFailed; the code argument is not
                            // used.
                            if (droneList.isEmpty()) {
                                productState.value = Resource.error(message, R.string.empty_product, null, false)
                            } else {
                                productState.value = Resource.success(droneList[0])
                                droneListLiveData.value = droneList
                            }
                        }

                        override fun onErrorAuth(message: String) {
                            // Auth errors always replace the state with an error, even when a list
                            // is already loaded.
                            productState.value = Resource.error(message, R.string.empty_product, null, false)
                        }
                    })
                )
        // Tying the subscription to compositeDisposable lets BaseViewModel dispose of it along
        // with any other pending requests.
        compositeDisposable.add(disposables)
    }

}
