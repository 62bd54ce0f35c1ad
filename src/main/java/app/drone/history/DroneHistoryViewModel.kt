/*
 * Loads the drone purchase history page by page and publishes both the accumulated orders and a
 * Resource describing the result. loadPage requests ten orders sorted by created_at descending;
 * page 1 replaces the cached orders and later pages append to them. Errors fall back to the cached
 * orders when there are any, and otherwise emit an error Resource. reload restarts from page 1.
 */
package app.drone.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.DroneOrderData
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.DroneHistoryOrderResponse
import com.dallarel.core.data.state.Resource

class DroneHistoryViewModel(
    private val repository: JobRepository
) : BaseViewModel() {
    /**
     * Holds every order loaded since the last successful page-1 load; ordersLiveData is set to
     * this same list instance each time.
     */
    private val orders = mutableListOf<DroneOrderData>()
    private val ordersLiveData = MutableLiveData<List<DroneOrderData>>()
    val observableOrders: LiveData<List<DroneOrderData>> = ordersLiveData

    /**
     * Starts as loading with no data; every success state carries the first cached order.
     */
    val resultLiveData = MutableLiveData<Resource<DroneOrderData>>().apply {
        value = Resource.loading(null)
    }

    val result: LiveData<Resource<DroneOrderData>>
        get() = resultLiveData

    val isRefreshing = MutableLiveData<Boolean>().apply {
        value = false
    }

    var page = 1

    fun reload() {
        isRefreshing.value = false
        loadPage(1)
    }

    fun loadPage(page: Int) {
        // Inside the callback below, page refers to this argument, captured when the request is
        // made.
        this.page = page

        val disposable = repository.getHistoryPurchaseOrderDrone(
            "created_at",
            "desc",
            "10",
            this.page.toString()
        ).compose(RxTransformers.ioToMainTransformer()).subscribeWith(createCallbackObserver(object :
            RequestCallback<DroneHistoryOrderResponse> {
            override fun onRequestStarted() {
            }

            // With cached orders the failure is hidden: the cached list and its first order are
            // re-emitted as success, so rows loaded earlier stay on screen.
            override fun onRequestError(message: Any, responseCode: Int) {
                if (orders.isEmpty()) {
                    resultLiveData.value =
                        Resource.error(
                            message,
                            R.string.empty_purchase_drone_history_list,
                            null,
                            false
                        )
                } else {
                    resultLiveData.value = Resource.success(orders[0])
                    ordersLiveData.value = orders
                }
            }

            // Unlike the other failure paths, an auth error emits the error state even when orders
            // are cached.
            override fun onErrorAuth(message: String) {
                resultLiveData.value = Resource.error(
                    message,
                    R.string.empty_purchase_drone_history_list,
                    null,
                    false
                )
            }

            override fun onRequestFailed(message: Any) {
                if (orders.isEmpty()) {
                    resultLiveData.value =
                        Resource.error(
                            message,
                            R.string.empty_purchase_drone_history_list,
                            null,
                            false
                        )
                } else {
                    resultLiveData.value = Resource.success(orders[0])
                    ordersLiveData.value = orders
                }
            }

            override fun onRequestSuccess(response: DroneHistoryOrderResponse) {
                // Null or empty data ends handling here. On page 1 it emits the empty-history
                // error but leaves orders untouched; on a later page nothing is emitted, so the
                // last shown list stays.
                if (response.data?.data.isNullOrEmpty()) {
                    if (page == 1) {
                        resultLiveData.value =
                            Resource.error(
                                R.string.empty_purchase_drone_history_list_desc,
                                R.string.empty_purchase_drone_history_list,
                                null,
                                false
                            )
                    }

                    return
                } else if (page == 1) {
                    response.data?.data?.let {
                        if (it.isEmpty()) {
                            orders.clear()
                            resultLiveData.value =
                                Resource.error(
                                    R.string.empty_purchase_drone_history_list_desc,
                                    R.string.empty_purchase_drone_history_list,
                                    null,
                                    false
                                )
                            return
                        } else {
                            orders.clear()
                            orders.addAll(it)
                        }
                    }
                } else {
                    // Later pages append. For example, page 1 with 10 orders and then page 2 with
                    // 4 leaves 14 cached orders, and result still carries the first order from
                    // page 1.
                    response.data?.data?.let {
                        orders.addAll(it)
                    }
                }

                ordersLiveData.value = orders
                resultLiveData.value = Resource.success(orders[0])
            }
        }))

        compositeDisposable.add(disposable)
    }
}
