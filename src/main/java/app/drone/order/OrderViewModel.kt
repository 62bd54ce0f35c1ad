/*
 * Submits a purchase order for the stored product and reports progress through state. Call
 * setProductId before submitOrder, because the request sends whatever productId holds at that
 * moment, or its initial empty value if it was never set. submitOrder first posts FailedState. The
 * callbacks then move state to LoadingState, DataLoadedState or ErrorState, and the subscription
 * joins compositeDisposable.
 */
package app.drone.order

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.LoadingState
import app.state2.UiState
import app.util.RxTransformers
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.DroneOrderResponse

class OrderViewModel(
    private val jobRepository: JobRepository,
    private val preference: PreferenceHelper
) : BaseViewModel() {

    private var productId: String = ""
    val state = MutableLiveData<UiState>()


    fun submitOrder(fullName: String, address: String, phone: String) {
        // FailedState is posted before subscribing. onRequestStarted later replaces it with
        // LoadingState.
        state.value = FailedState.instance
        val disposable = jobRepository.purchaseOrder(fullName, address, phone, productId)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(createCallbackObserver(object :RequestCallback<DroneOrderResponse>{
                    override fun onRequestError(message: Any, code: Int) {
                        state.value = ErrorState(message)
                    }

                    override fun onErrorAuth(message: String) {
                        state.value = ErrorState(message)
                    }

                    override fun onRequestFailed(message: Any) {
                        state.value = ErrorState(message)
                    }

                    override fun onRequestStarted() {
                        state.value = LoadingState.instance
                    }

                    override fun onRequestSuccess(response: DroneOrderResponse) {
                        val code=response.code
                        val data=response.data
                        val msg=response.message?:""
                        // Success needs both code 200 and non-null data. A 200 without data, or
                        // any other code, becomes ErrorState carrying the server message, or ""
                        // when that message is null.
                        if (code == 200 && data!=null) {
                            state.value = DataLoadedState(data)
                        } else {
                            state.value = ErrorState(msg)
                        }
                    }


                }))

        compositeDisposable.add(disposable)
    }

    /**
     * Stores the command type through PreferenceHelper and leaves state unchanged.
     */
    fun saveCommandType(type: String) {
        preference.saveMainCommandType(type)

    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

}
