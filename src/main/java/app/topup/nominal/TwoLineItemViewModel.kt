/*
 * Backs one two-line amount row built from the first element of the amounts array. From it the row
 * gets the plain amount text and a total that adds a payment fee. It exposes observable background
 * and text-color resource ids, which switch when the row's position equals the selected index.
 * Clicks forward that first amount to the listener the adapter sets.
 */
package app.topup.nominal

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ClaimCallback
import app.util.AppUtils
import app.util.ReportConfig
import com.dallarel.android.R

class TwoLineItemViewModel(
    context: Context,
    private val amounts: Array<Int>,
    private var position: Int,
    private var selectedIndex: Int
) : BaseObservable(), ClaimCallback{

    interface AmountClickListener {
        fun onItemAmountClick(amount: Int?)
    }

    private var listener: AmountClickListener? = null

    fun setListener(listener: AmountClickListener) {
        this.listener = listener
    }

    fun onItemClick(view: View) {
        listener?.onItemAmountClick(amounts[0])
    }

    /**
     * Declared before init, so these fields already exist when init sets them.
     */
    val backgroundRes = ObservableInt(R.drawable.rounded_normal_item_amount_4dp)
    val textColorRes = ObservableInt(R.color.white)
    val totalAmountText = ObservableField<String>("")
    val amountText = ObservableField<String>("")

    init {
        // The total includes the payment gateway fee when the reference data provides one
        val paymentFee = ReportConfig.referenceData?.transaction?.pgDokuPaymentFee?.toInt() ?: 0
        val totalAmount = amounts[0]  + paymentFee
        totalAmountText.set(AppUtils.formatThousands("$totalAmount"))
        amountText.set(AppUtils.formatNumber(amounts[0].toString(), "#,###,###"))
        updateSelection(selectedIndex, position)
        notifyChange()
    }

    fun updateSelection(selectedIndex: Int, position: Int) {
        this.selectedIndex = selectedIndex
        this.position = position
        // The first call, made from init, replaces the initial white text color whenever the row
        // is not selected.
        if (selectedIndex == position) {
            backgroundRes.set(R.drawable.rounded_selected_item_amount_4dp)
            textColorRes.set(R.color.white)
        } else {
            backgroundRes.set(R.drawable.rounded_normal_item_amount_4dp)
            textColorRes.set(R.color.colorPrimary)
        }
        notifyChange()
    }
}
