/*
 * Sends an account-upgrade request as a multipart upload. It carries three image files as form
 * parts and twelve text fields taken from UpgradeAccountInfo, authorised by the token stored under
 * "Token". The call subscribes on the application's scheduler and delivers its results on the
 * Android main thread. The outcome goes to UpgradeAccountView as progress, button state, error or
 * success callbacks. On success the returned status is saved under "status_upgrade", the key
 * UpgradeAccountViewModel also reads and clears.
 */
package app.account.edit

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.account.verification.UpgradeAccountView
import app.data.ApiService
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.UpgradeAccountInfo
import com.dallarel.android.model.response.UpgradeAccountResponse
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class UpgradeAccountUploader {
    val context: Context
    val view: UpgradeAccountView

    private val application: MyApplication
    private val apiService: ApiService

    constructor(context: Context, application: MyApplication, apiService: ApiService, view: UpgradeAccountView) {
        this.context = context
        this.application = application
        this.apiService = apiService
        this.view = view
    }

    /**
     * Every UpgradeAccountInfo field is unwrapped with !!, so each must be non-null; a null throws
     * NullPointerException while the arguments are being built.
     */
    fun uploadDocuments(photoIdCard: File, photoSelfie: File, signature: File, info: UpgradeAccountInfo) {
        view.showProgressDialog()

        // The second argument is the multipart field name the server receives for each image.
        var photoIdCardPart = createFormPart(photoIdCard, "photo_identity")
        var photoSelfiePart = createFormPart(photoSelfie, "photo_face")
        var photoSignaturePart = createFormPart(signature, "photo_signature")

        // Disabled so the request cannot be sent twice. onError and onNext enable it again.
        view.setButtonEnabled(false)

        apiService.submitUpgradeRequest(PrefsHelper.getString(context, "Token"),
                photoIdCardPart,
                photoSelfiePart,
                photoSignaturePart,
                createTextBody(info.nik!!),
                createTextBody(info.name!!),
                createTextBody(info.pob!!),
                createTextBody(info.dob!!),
                createTextBody(info.gender!!),
                createTextBody(info.address!!),
                createTextBody(info.rt!!),
                createTextBody(info.rw!!),
                createTextBody(info.province!!),
                createTextBody(info.city!!),
                createTextBody(info.subDistrict!!),
                createTextBody(info.village!!))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DisposableObserver<UpgradeAccountResponse>() {
                    // The button was already re-enabled in onNext, so only the progress dialog is
                    // left to dismiss.
                    override fun onComplete() {
                        view.dismissProgressDialog()
                    }

                    // A transport or parse failure restores the button and shows a fixed toast;
                    // the exception goes to Timber.
                    override fun onError(e: Throwable) {
                        view.setButtonEnabled(true)
                        view.dismissProgressDialog()

                        Toast.makeText(context, "Terjadi kesalahan", Toast.LENGTH_SHORT).show()
                        Timber.e(e, e.message)
                    }

                    override fun onNext(t: UpgradeAccountResponse) {
                        view.setButtonEnabled(true)
                        // A null status is not treated as success or error; the server message is
                        // simply shown.
                        if(t!!.status == null) {
                            Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                        } else {
                            var errorMessage = t.message

                            var code = t.code
                            // Only the exact status "error" counts as a failure. Any other
                            // non-null status is handled as success.
                            val isError = t.status == "error"

                            if(isError) {
                                // A null or empty error message falls back to the api_no_response
                                // string.
                                if(TextUtils.isEmpty(errorMessage)) {
                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show()
                                } else if (errorMessage!!.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true) ||
                                        errorMessage.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                    // The invalid-key and inactive-account messages go to the view
                                    // instead of a toast.
                                    view.onUpgradeError(errorMessage)
                                } else if (errorMessage!!.toLowerCase().equals("Pin tidak sesuai", ignoreCase = true) ||
                                        (code != null && code!! == 400)) {
                                    // A "Pin tidak sesuai" message, a code of 400 and any other
                                    // error all end the same way: the server message as a toast.
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                val data = t.data
                                // A null data object stores a null status.
                                PrefsHelper.putString(context, "status_upgrade", data?.status)
                                view.onUpgradeSuccess(t.data)
                            }
                        }
                    }
                })
    }

    fun createFormPart(file: File, partName: String): MultipartBody.Part {
        var requestBody = RequestBody.create(MediaType.parse("image/*"), file)

        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }

    /**
     * Wraps a single value as a text/plain part body.
     */
    fun createTextBody(text: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), text)
    }
}
