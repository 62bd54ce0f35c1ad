/*
 * Requests the current pilot application data and publishes its progress as UI states in one
 * LiveData. apply() first sets a failed state. The callback observer then moves it to loading when
 * the request starts. It sets an error state on a request error, an auth error, a failure or a
 * non-200 code, and otherwise a loaded state that holds the payload. The subscription is added to
 * the base class's composite disposable.
 */
package app.drone.apply

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.LoadingState
import app.state2.UiState
import app.util.RxTransformers
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.ApplyPilotResponse

class NonPilotInfoViewModel(private val repository: JobRepository) : BaseViewModel() {

    private val _applyState = MutableLiveData<UiState>()

    /**
     * Returns the same object as _applyState, still typed as mutable.
     */
    val applyPilotLiveData: MutableLiveData<UiState>
        get() = _applyState

    fun setStatus(status: String) {
        // The status is not stored.
    }

    fun apply() {
        _applyState.value = FailedState.instance

        val disposable = repository.getCurrentApplyPilotData()
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createCallbackObserver(object : RequestCallback<ApplyPilotResponse> {
                override fun onRequestStarted() {
                    _applyState.value = LoadingState.instance
                }

                override fun onRequestError(message: Any, responseCode: Int) {
                    _applyState.value = ErrorState(message)
                }

                override fun onErrorAuth(message: String) {
                    _applyState.value = ErrorState(message)
                }

                override fun onRequestFailed(message: Any) {
                    _applyState.value = ErrorState(message)
                }

                override fun onRequestSuccess(response: ApplyPilotResponse) {
                    val payload = response.data
                    val code = response.code
                    val message = response.message ?: ""

                    // A response that reaches the success path can still carry a non-200 code. For
                    // example, 401 gives an ErrorState with the response message, or with an empty
                    // string when the message is null.
                    if (code != 200) {
                        _applyState.value = ErrorState(message)
                        return
                    }

                    _applyState.value = DataLoadedState(payload)
                    val status = payload?.status ?: ""
                    setStatus(status)
                }
            }))

        compositeDisposable.add(disposable)
    }
}
