/*
 * Base class for view models that make RxJava network calls. Subclasses add their subscriptions to
 * compositeDisposable, which is cleared when the ViewModel is cleared. createCallbackObserver
 * passes each emitted BaseResponse through handleResponse into a RequestCallback. It also turns
 * each stream error into a string resource id for onRequestFailed. The two part builders prepare
 * multipart pieces for upload requests.
 */
package app.base.ui

import androidx.lifecycle.ViewModel

import app.util.AppUtils

import com.dallarel.android.R
import com.dallarel.android.util.error.NoConnectivityException
import com.dallarel.core.data.response.BaseResponse

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    /**
     * Holds the subscriptions that subclasses add. Clearing it in onCleared disposes them, so no
     * callback runs after the ViewModel is gone. Using clear rather than dispose leaves the
     * container usable.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun <T : BaseResponse> createCallbackObserver(
        callback: RequestCallback<T>
    ): DisposableObserver<T> {
        return object : DisposableObserver<T>() {

            override fun onComplete() {
                callback.onRequestStarted()
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
                // NoConnectivityException is checked first. SocketTimeoutException is listed
                // beside SocketException because it is not a subclass of it. Any other throwable
                // gets the generic API error text.
                when (e) {
                    is NoConnectivityException -> {
                        callback.onRequestFailed(R.string.no_internet_connection)
                    }

                    is SocketTimeoutException, is SocketException -> {
                        callback.onRequestFailed(R.string.error_connect_timeout)
                    }

                    else -> {
                        callback.onRequestFailed(R.string.api_default_error)
                    }
                }
            }

            override fun onNext(response: T) {
                handleResponse(response, callback)
            }
        }
    }

    fun <T : BaseResponse> handleResponse(
        response: T,
        callback: RequestCallback<T>
    ) {
        val responseCode = response.code

        val responseStatus = response.status ?: ""
        // A null message becomes an empty string, so the auth comparisons and onRequestError never
        // receive null.
        val responseMessage = response.message ?: ""

        // Only a status of "error", lowercased with AppUtils.getIndonesianLocale(), fails; a null, empty or
        // any other status counts as success.
        when (responseStatus.lowercase(AppUtils.getIndonesianLocale())) {
            "error" -> {
                // these messages mean the session is no longer valid
                if (responseMessage == "Unable to authenticate with invalid API key and token."
                    || responseMessage == "Your account is not active, please contact admin for info"
                    || responseMessage == "User tidak ditemukan atau bearer not valid"
                    || responseMessage == "User tidak ditemukan atau bearer tidak valid"
                ) {
                    callback.onErrorAuth(responseMessage)
                } else {
                    callback.onRequestError(responseMessage, responseCode)
                }
            }

            else -> {
                callback.onRequestSuccess(response)
            }
        }
    }

    fun createImagePart(
        image: File,
        requestName: String
    ): MultipartBody.Part {
        val requestImage = RequestBody.create(MediaType.parse("image/*"), image)

        // The form field is named requestName and the uploaded filename is the File's own name,
        // e.g. field "photo" with filename "a.jpg".
        return MultipartBody.Part.createFormData(requestName, image.name, requestImage)
    }

    fun createTextPart(textString: String): RequestBody {
        // A text/plain body used as a plain multipart form value beside the image parts.
        return RequestBody.create(MediaType.parse("text/plain"), textString)
    }
}
