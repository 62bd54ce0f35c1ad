/*
 * Loads one drone product from the repository and exposes it as LiveData for a bound layout.
 * loadProduct stores the id and starts loadDetail, which switches to the loading layout,
 * subscribes to the request and keeps the subscription in the shared compositeDisposable. Every
 * outcome ends in showLayout: the error paths publish a message, and a valid response is copied
 * field by field by populate. showLayout sets all three visibility values on each call, and they
 * start out the same way, so exactly one of data, loading and error is visible at a time.
 */
package com.dallarel.android.view.drone.detail

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.DroneData
import com.dallarel.core.data.entity.drone.DroneDataSpecification
import com.dallarel.core.data.entity.drone.Image
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.DroneDetailResponse

class DroneDetailViewModel(private val repository: JobRepository) : BaseViewModel() {

    enum class LayoutType {
        Loading, Error, Data
    }

    /**
     * Empty until loadProduct runs, and loadDetail and reload send whatever value is stored here.
     */
    var productId: String = ""

    val nameLiveData = MutableLiveData<String>()
    val descriptionLiveData = MutableLiveData<String>().apply { value = "-" }
    val priceLiveData = MutableLiveData<Int>()
    val specificationsLiveData = MutableLiveData<List<DroneDataSpecification>>()
    val imagesLiveData = MutableLiveData<List<Image>>()
    /**
     * Typed Any because it receives either message text or a string resource id, so observers must
     * handle both.
     */
    val messageLiveData = MutableLiveData<Any>().apply {value = ""}
    val dataVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val loadingVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    val errorVisibility = MutableLiveData<Int>().apply { value = View.GONE }

    fun loadDetail() {
        showLayout(LayoutType.Loading)
        val disposable = repository
                .getDroneDetail(productId)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(
                        createCallbackObserver(object : RequestCallback<DroneDetailResponse> {
                            override fun onRequestStarted() = Unit

                            override fun onRequestError(message: Any, code: Int) {
                                showLayout(LayoutType.Error)
                                messageLiveData.value = message
                            }

                            override fun onErrorAuth(message: String) {
                                showLayout(LayoutType.Error)
                                messageLiveData.value = message
                            }

                            override fun onRequestFailed(message: Any) {
                                showLayout(LayoutType.Error)
                                messageLiveData.value = message
                            }

                            override fun onRequestSuccess(response: DroneDetailResponse) {
                                val data = response.data
                                val code = response.code
                                val message = response.message ?: ""
                                // Order matters here: a non-200 code wins even when data is
                                // present, and only a 200 with data reaches populate. For example,
                                // code 404 gives the error layout with the server message, or an
                                // empty string if none was sent, and code 200 with null data gives
                                // the error layout with R.string.api_no_data.
                                when {
                                    code != 200 -> {
                                        showLayout(LayoutType.Error)
                                        messageLiveData.value = message
                                    }
                                    data == null -> {
                                        showLayout(LayoutType.Error)
                                        messageLiveData.value = R.string.api_no_data
                                    }
                                    else -> {
                                        showLayout(LayoutType.Data)
                                        populate(data)
                                    }
                                }
                            }

                        })
                )
        compositeDisposable.add(disposable)
    }

    /**
     * Repeats the request for the stored productId without changing it.
     */
    fun reload() {
        loadDetail()
    }

    private fun populate(data: DroneData) {
        nameLiveData.value = data.name
        // A missing price becomes 0 and a missing description becomes -, the same placeholder the
        // description starts with.
        priceLiveData.value = data.price ?: 0
        specificationsLiveData.value = data.specifications
        imagesLiveData.value = data.images
        descriptionLiveData.value = data.description ?: "-"
    }

    fun loadProduct(productId: String) {
        this.productId = productId
        loadDetail()
    }

    fun showLayout(type: LayoutType) {
        when (type) {
            LayoutType.Loading -> {
                dataVisibility.value = View.GONE
                loadingVisibility.value = View.VISIBLE
                errorVisibility.value = View.GONE
            }
            LayoutType.Error -> {
                dataVisibility.value = View.GONE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.VISIBLE
            }
            LayoutType.Data -> {
                dataVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.GONE
            }
        }
    }
}
