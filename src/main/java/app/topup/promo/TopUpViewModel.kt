/*
 * Holds the form state for entering a top-up promo code. It validates the typed text, drives the
 * submit button colour, sends the code to the server and maps the reply onto observable fields for
 * the layout. onTextChanged resets any error and recomputes valid, which getButtonColor reads.
 * onTopUp passes the current promoCode into submitPromoCode, which swaps the content for a
 * progress indicator and calls applyTopUpPromo with the stored token. On the main thread it then
 * either shows an error in vermillion or reports success through value and the event bus.
 */
package app.topup.promo

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.cart.view.FormSubmitListener
import app.data.ApiService
import app.databinding.AdapterItem
import app.event.BillEvent
import common.util.prefs.PrefsHelper
import app.viewmodel.EmptyContract
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PromoCode
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import io.reactivex.observers.DisposableObserver

class TopUpViewModel(
    private var context: Context,
    private val application: MyApplication,
    private val apiService: ApiService): GenericDisposableViewModel<FormSubmitListener>(),
    EmptyContract, AdapterItem {
    /**
     * True only when the entered text has at least 8 characters; only onTextChanged sets it.
     */
    val valid = ObservableBoolean(false)
    var promoCode = ObservableField<String>("")
    val errorMessage = ObservableField<String>("")
    val errorVisibility = ObservableInt(View.INVISIBLE)
    val progressVisibility = ObservableInt(View.INVISIBLE)
    val contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * Starts at the neutral divider colour; it switches to vermillion whenever an error is shown
     * and back to divider on the next keystroke.
     */
    val errorColor = ObservableInt(ContextCompat.getColor(context, R.color.divider))

    @Bindable
    fun getButtonColor(): Int {
        // Colour follows valid: cloudy_blue while the code is too short, medium_green once it
        // qualifies.
        return if (!valid.get()) {
            ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null)
        } else {
            ResourcesCompat.getColor(context.resources, R.color.medium_green, null)
        }
    }

    fun onTopUp(v: View) {
        val phone = promoCode.get()
        submitPromoCode(phone)
    }

    /**
     * Hides the content and any previous error before the request so only the progress indicator
     * shows; onComplete or onError restores the content.
     */
    fun submitPromoCode(phone: String?) {
        contentVisibility.set(View.INVISIBLE)
        progressVisibility.set(View.VISIBLE)
        errorVisibility.set(View.INVISIBLE)

        // Network work runs on the application's subscribe scheduler and results are observed on
        // the main thread; the true flag (delayError) lets an already-emitted PromoCode reach
        // onNext before a later error is delivered.
        apiService.applyTopUpPromo(
            PrefsHelper.getString(context, "Token"),
            phone
        ).subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(object : DisposableObserver<PromoCode>() {
                override fun onComplete() {
                    contentVisibility.set(View.VISIBLE)
                    progressVisibility.set(View.INVISIBLE)
                }

                // Any transport or parsing failure shows the generic api_default_error text
                // instead of a server message.
                override fun onError(error: Throwable) {
                    contentVisibility.set(View.VISIBLE)
                    progressVisibility.set(View.INVISIBLE)
                    errorMessage.set(context.getString(R.string.api_default_error))
                    errorVisibility.set(View.VISIBLE)
                    errorColor.set(ContextCompat.getColor(context, R.color.vermillion))
                }

                override fun onNext(promoCode: PromoCode) {
                    val status = promoCode.status
                    // A missing message becomes an empty string, so the error branches below can
                    // compare and display it without null checks.
                    val message = promoCode.message ?: ""
                    val code = promoCode.code

                    // Status decides the outcome: null is treated as a failure with the generic
                    // text, "error" in any letter case shows the server message, and every other
                    // value, such as "success", counts as success.
                    if (status == null) {
                        errorMessage.set(context.getString(R.string.api_default_error))
                        errorVisibility.set(View.VISIBLE)
                        errorColor.set(ContextCompat.getColor(context, R.color.vermillion))
                    } else if (status.equals("error", true)) {
                        // Error
                        if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                            message.equals("Your account is not active, please contact admin for info", true) ||
                            message.equals("User tidak ditemukan atau bearer not valid", true)
                        ) {
                            /**
                             *  -----Return when message is-----
                             *  Unable to authenticate with invalid API key and token.
                             *  Your account is not active, please contact admin for info
                             *  User tidak ditemukan atau bearer not valid
                             *  */
                            errorMessage.set(message)
                            errorVisibility.set(View.VISIBLE)
                            errorColor.set(
                                ContextCompat.getColor(
                                    context,
                                    R.color.vermillion
                                )
                            )
                        } else {
                            // Codes 400, 500 and all other codes produce the same result here: the
                            // server message shown in vermillion.
                            when {
                                code == 400 -> {
                                    errorMessage.set(message)
                                    errorVisibility.set(View.VISIBLE)
                                    errorColor.set(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.vermillion
                                        )
                                    )
                                }

                                code == 500 -> {
                                    errorMessage.set(message)
                                    errorVisibility.set(View.VISIBLE)
                                    errorColor.set(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.vermillion
                                        )
                                    )
                                }
                                else -> {
                                    errorMessage.set(message)
                                    errorVisibility.set(View.VISIBLE)
                                    errorColor.set(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.vermillion
                                        )
                                    )
                                }
                            }
                        }

                    } else {
                        // Success
                        val transaction = promoCode.data
                        // Amount falls back to "0" when the response has no data or no
                        // grand_total, and is passed to onSubmit with the fixed "success_top_up"
                        // and "topup" tags.
                        val amount = transaction?.grand_total ?: "0"

                        val topUpMessage = context.getString(R.string.message_saldo_berhasil_ditambah)
                        value?.onSubmit(topUpMessage, "success_top_up", "topup", amount)

                        // Posts a BillEvent so any registered subscriber can react to the
                        // completed top-up.
                        EventBus.getDefault().post(BillEvent())
                    }
                }
            })
    }

    /**
     * Signature matches a text-changed callback; each keystroke clears a shown error before
     * revalidating.
     */
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorMessage.set("")
        errorVisibility.set(View.INVISIBLE)
        errorColor.set(ContextCompat.getColor(context, R.color.divider))

        if (s == null || s.toString().isEmpty()) {
            valid.set(false)
        } else {
            // Example: a 7-character code such as "ABCD123" leaves valid false, and adding an
            // eighth character sets it true.
            if (s.toString().length >= 8) {
                valid.set(true)
            } else {
                valid.set(false)
            }
        }
        // refresh the bound button colour
        notifyPropertyChanged(13)
    }

}
