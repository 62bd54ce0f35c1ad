/*
 * Backs one single-line amount row for data binding. It formats the amount for display and derives
 * the row's background and text color from whether its position equals the selected index. Clicks
 * go to a listener as the raw amount. The owner sets the listener and calls updateSelection when
 * the selection moves, so the bindable getters are read again.
 */
package app.topup.nominal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ClaimCallback
import app.util.AppUtils
import com.dallarel.android.R

class ItemViewModel(
    private val context: Context,
    private val amount: Int,
    private var position: Int,
    private var selectedIndex: Int
) : BaseObservable(), ClaimCallback {

    interface ItemClickListener {
        fun onItemAmountClick(amount: Int)
    }

    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    init {
        notifyChange()
    }

    fun getAmountText(): String {
        return AppUtils.formatNumber(amount.toString(), "#,###,###")
    }

    @Bindable
    fun getBackgroundDrawable(): Drawable? {
        // The row counts as selected only when the two indices match. A selectedIndex that matches
        // no position, such as -1, gives every row the normal drawable.
        return if (selectedIndex == position) {
            ContextCompat.getDrawable(
                context,
                R.drawable.rounded_selected_item_amount_4dp
            )
        } else {
            ContextCompat.getDrawable(
                context,
                R.drawable.rounded_normal_item_amount_4dp
            )
        }
    }

    @Bindable
    fun getTextColor(): Int {
        val color: Int = if (selectedIndex == position) {
            ContextCompat.getColor(context, R.color.white)
        } else {
            ContextCompat.getColor(context, R.color.black)
        }

        return color
    }

    /**
     * Does nothing until setListener has been called.
     */
    fun notifyItemClick() {
        listener?.onItemAmountClick(amount)
    }

    fun updateSelection(selectedIndex: Int, position: Int) {
        this.selectedIndex = selectedIndex
        this.position = position
        notifyChange()
    }
}
