/*
 * Drives the top-up amount screen. It offers a fixed list of preset amounts, re-formats and checks
 * typed input as it changes, and hands an amount to a TopUpListener once it passes the range and
 * step rules. Observable fields hold the shown text, the message and its color, and the visibility
 * of the button and info area; layouts reach them through the accessor methods. Typed input goes
 * through onAmountChanged and validateAmount, which only adjust these fields. Only submit, reached
 * from setAmount or onTopUp, calls onAmountSubmitted.
 */
package app.topup.nominal

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ClaimCallback
import app.util.AppUtils
import com.dallarel.android.R

class TopUpViewModel(private val context: Context, private val listener: TopUpListener) :
    BaseObservable(), ClaimCallback {

    private val progressDialog = ProgressDialog(context).apply {
        setMessage(context.getString(R.string.loading))
        setCancelable(false)
    }
    private val nominalText = ObservableField("")
    private val message = ObservableField("")
    private val amountOptions = mutableListOf<Int>()
    private val messageVisible = ObservableBoolean(false)
    private val buttonVisibility = ObservableInt(View.INVISIBLE)
    private val messageColor = ObservableInt(ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null))
    private var infoVisibility = ObservableInt(View.GONE)

    interface TopUpListener {
        fun onAmountOptionsLoaded(options: List<Int>)
        fun onAmountSubmitted(amount: String)
        fun onAmountCleared()
    }

    /**
     * This runs after every property above is set, because Kotlin initializes in text order.
     * Placed above amountOptions, it would call loadAmountOptions before that list exists.
     */
    init {
        loadAmountOptions()
    }

    fun onAmountChanged(editable: String) {
        message.set("")
        // An emptied field resets everything to the blank state and tells the listener the amount
        // was cleared.
        if (editable.isEmpty()) {
            buttonVisibility.set(View.INVISIBLE)
            infoVisibility.set(View.GONE)
            showMessage("")
            listener.onAmountCleared()
            return
        }

        // Thousands separators are stripped before validation and re-formatting
        if (!editable.contains(".")){
            validateAmount(editable)
            nominalText.set(AppUtils.formatThousands(editable))

        }else{
            // Example: "250.000" becomes "250000", passes every check and is shown formatted
            // again.
            val rawAmount = editable.replace(".", "")
            validateAmount(rawAmount)
            nominalText.set(AppUtils.formatThousands(rawAmount))
        }
    }

    fun validateAmount(amount:String?){
        if(amount.isNullOrEmpty()) {
            buttonVisibility.set(View.INVISIBLE)
            infoVisibility.set(View.GONE)
            showMessage("")
            listener.onAmountCleared()
            return
        }
        val raw = amount.toDouble()
        // Checks run in this order and stop at the first failure. So 24500 reports the minimum,
        // not the 1.000 step, while 25500 fails only the step check because 25500 % 1000 = 500.
        if (raw < 25000) {
            infoVisibility.set(View.VISIBLE)
            buttonVisibility.set(View.VISIBLE)
            showMessage("Nominal mulai dari 25.000")
        }
        else if(raw % 1000 >0){
            infoVisibility.set(View.VISIBLE)
            buttonVisibility.set(View.VISIBLE)
            showMessage("Nominal harus kelipatan 1.000")
        }
        else if(raw> 99999000){
            infoVisibility.set(View.VISIBLE)
            buttonVisibility.set(View.VISIBLE)
            showMessage("Nominal maksimal 99.999.000")
        }
        else{
            // Reached only for 25000 through 99999000 in steps of 1000.
            showSuccess()
        }

    }

    fun showSuccess(){
        infoVisibility.set(View.VISIBLE)
        buttonVisibility.set(View.VISIBLE)
        message.set("")
        // messageVisible is true only on this success path; showMessage sets it back to false.
        messageVisible.set(true)
        messageColor.set(ResourcesCompat.getColor(context.resources,
            R.color.success_status_text, null))
    }

    fun showMessage(text: String) {
        message.set(text)
        messageVisible.set(false)
        messageColor.set(ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null))
    }

    /**
     * Stores the preset as plain digits (50000 gives "50000") and then submits at once.
     */
    fun setAmount(amount: Int) {
        nominalText.set(amount.toString())
        messageVisible.set(amount > 0)
        submit()
    }

    fun clearAmount() {
        nominalText.set("")
        listener.onAmountCleared()
        notifyChange()
    }

    fun onTopUp(v: View) {
        submit()
    }

    fun loadAmountOptions() {
        amountOptions.clear()
        amountOptions.addAll(
            listOf(
                25000,
                50000,
                100000,
                150000,
                200000,
                250000,
                500000,
                1000000
            )
        )
        // Hands over the view model's own list, so the listener sees any later clear-and-refill on
        // it.
        listener.onAmountOptionsLoaded(amountOptions)
    }

    fun getButtonVisibilityField(): ObservableInt {
        return buttonVisibility
    }

    fun getMessage_(): ObservableField<String> {
        return message
    }

    fun getMessageColorField(): ObservableInt {
        return messageColor
    }

    fun getNominalTextField(): ObservableField<String> {
        return nominalText
    }

    fun getInfoVisibilityField(): ObservableInt {
        return infoVisibility
    }

    fun getMessageVisibleField(): ObservableBoolean {
        return messageVisible
    }

    fun submit() {
        // Separators are removed only for the numeric checks. The listener gets the text as
        // stored, so "1.500.000" passes as 1500000 and is sent with its dots.
        val rawAmount = nominalText.get()!!
        when {
            rawAmount == "" -> {
                message.set("Nominal masih kosong.")
                return
            }
            rawAmount.replace(".", "").toLong() < 25000 -> {
                message.set("Minimal top up Rp 25.000.")
                return
            }
            !AppUtils.isMultipleOf1000(rawAmount.replace(".", "")) ->{
                message.set("Minimal harus kelipatan 1.000.")
                return
            }
            rawAmount.replace(".", "").toLong() > 99999000 -> {
                message.set("Nominal maksimal 99.999.000")
                return
            }
            else -> {
                listener.onAmountSubmitted(rawAmount)
            }
        }

    }
}
