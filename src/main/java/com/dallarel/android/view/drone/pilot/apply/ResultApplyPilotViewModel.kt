/*
 * Loads one pilot application result from the repository and turns it into LiveData for a
 * data-bound screen: visibility flags for the loading, error and data panels, plus reason text,
 * status text, button label and icon. loadApplyPilot stores the id and switches to the loading
 * layout. It then subscribes through an IO-to-main transformer, and each callback calls showLayout
 * before filling the text and icon fields. retry repeats the request with the stored id.
 */
package com.dallarel.android.view.drone.pilot.apply

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.ApplyPilotResponse

class ResultApplyPilotViewModel(private val repository: JobRepository) : BaseViewModel() {

    /**
     * These fields are typed Any so they can hold either a plain message string or a string
     * resource id such as R.string.oke.
     */
    val reason = MutableLiveData<Any>()
    val statusText = MutableLiveData<Any>()
    val loadingVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val dataVisibility = MutableLiveData<Int>()
    val buttonText = MutableLiveData<Any>()
    /**
     * Last requested id, used by retry. It stays empty until a non-empty id is loaded, so calling
     * retry before that goes straight to the error layout.
     */
    private var applicationId = ""

    var layoutType = LayoutType.Loading
        private set

    private val iconRes = MutableLiveData<Int>()
    val iconLiveData: LiveData<Int>
        get() = iconRes


    /**
     * Starts in the loading state, which matches layoutType's initial Loading value, with the
     * alert icon and the okay label already set.
     */
    init {
        reason.value = ""
        statusText.value = ""
        loadingVisibility.value = View.VISIBLE
        errorVisibility.value = View.GONE
        dataVisibility.value = View.GONE
        buttonText.value = R.string.oke
        iconRes.value = R.drawable.ic_big_alert
    }

    fun retry() = loadApplyPilot(applicationId)

    fun showLayout(type: LayoutType) {
        layoutType = type
        when (type) {
            LayoutType.Loading -> {
                dataVisibility.value = View.GONE
                errorVisibility.value = View.GONE
                loadingVisibility.value = View.VISIBLE
            }
            LayoutType.Error -> {
                dataVisibility.value = View.GONE
                errorVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
            }
            LayoutType.Data -> {
                dataVisibility.value = View.VISIBLE
                // The binding's panel (icon, reason, button) follows errorVisibility, so the data
                // shows in it too.
                errorVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
            }
        }
    }

    fun loadApplyPilot(id: String?) {
        // A null or empty id never reaches the repository. The error layout shows with whatever
        // reason was set before.
        if (id.isNullOrEmpty()) {
            showLayout(LayoutType.Error)
            return
        }

        applicationId = id
        showLayout(LayoutType.Loading)

        val disposable = repository.getApplyPilotData(id)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createCallbackObserver(object : RequestCallback<ApplyPilotResponse> {
                // All three failure callbacks set the same error state with a retry label, and
                // retry reuses the stored applicationId.
                override fun onRequestError(msg: Any, code: Int) {
                    showLayout(LayoutType.Error)
                    reason.value = msg
                    buttonText.value = R.string.retry
                    iconRes.value = R.drawable.ic_big_alert
                }

                override fun onErrorAuth(msg: String) {
                    showLayout(LayoutType.Error)
                    reason.value = msg
                    buttonText.value = R.string.retry
                    iconRes.value = R.drawable.ic_big_alert
                }

                override fun onRequestFailed(msg: Any) {
                    showLayout(LayoutType.Error)
                    reason.value = msg
                    buttonText.value = R.string.retry
                    iconRes.value = R.drawable.ic_big_alert
                }

                override fun onRequestSuccess(it: ApplyPilotResponse) {
                    val data = it.data
                    val code = it.code
                    val message = it.message ?: ""
                    // A response that arrives but reports a code other than 200 is shown as an
                    // error with the okay label rather than retry.
                    if (code != 200) {
                        showLayout(LayoutType.Error)
                        reason.value = message
                        buttonText.value = R.string.oke
                        iconRes.value = R.drawable.ic_big_alert
                        return
                    }

                    // buttonText is not set here, so it keeps its previous value: the okay label
                    // from init, or retry from an earlier failure.
                    if (data == null) {
                        showLayout(LayoutType.Error)
                        reason.value = R.string.api_no_data
                        iconRes.value = R.drawable.ic_big_alert
                        return
                    }

                    showLayout(LayoutType.Data)
                    reason.value = data.reason ?: ""
                    buttonText.value = R.string.oke

                    // A null status becomes an empty string and, like any value other than approve
                    // or waiting, falls through to the alert icon; for example, status "rejected"
                    // gives ic_big_alert.
                    iconRes.value = when (data.status ?: "") {
                        "approve" -> R.drawable.ic_big_checkmark
                        "waiting" -> R.drawable.ic_big_process
                        else -> R.drawable.ic_big_alert
                    }

                    // Uses the same three-way split as the icon, so approve, waiting and every
                    // other status each get their own fixed text.
                    statusText.value = when (data.status ?: "") {
                        "approve" -> "Pengajuan Pilot Diterima"
                        "waiting" -> "Pengajuan Pilot Sedang Diproses"
                        else -> "Pengajuan Pilot Ditolak"
                    }
                }

                override fun onRequestStarted() {

                }
            }))
        // The subscription is added to the base class's composite disposable so it is tracked with
        // this view model.
        compositeDisposable.add(disposable)
    }

    companion object {
        enum class LayoutType {
            Loading,
            Error,
            Data
        }
    }
}
