/*
 * Lists customer-service contacts as one button each, with a leading icon chosen by the item's
 * type and a click that passes the phone number to CsActionListener. There is a single view type,
 * so onCreateViewHolder always inflates item_cs and onBindViewHolder hands the item at that
 * position to CsViewHolder.onBindData.
 */
package app.customerservice

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dallarel.android.R
import com.dallarel.core.data.entity.cs.CsBodyItem

class CsAdapter constructor(private val items: List<CsBodyItem>, val callback: CsActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CsActionListener {
        fun onCall(phoneNumber: String)
        fun onWhatsApp(phoneNumber: String)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CsViewHolder) {
            holder.onBindData(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cs, parent, false)
        return CsViewHolder(view)
    }

    inner class CsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val button: AppCompatTextView = view.findViewById(R.id.item_btn)

        /**
         * Returns early, leaving whatever a recycled view last showed, when the item is null or
         * either icon cannot be loaded.
         */
        fun onBindData(csItem: CsBodyItem?) {
            if (csItem == null) return
            val context = itemView.context
            val callIcon = AppCompatResources.getDrawable(context, R.drawable.ic_call) ?: return
            val waIcon = AppCompatResources.getDrawable(context, R.drawable.ic_whatsapp) ?: return
            val type = csItem.type
            val label = csItem.name
            val phoneNumber = csItem.phoneNumber
            // Type "wa" gets the WhatsApp icon; every other type, unknown ones included, gets the
            // call icon.
            val icon = if (WA == type) waIcon else callIcon
            button.text = label
            // From API 17, relative drawables put the icon at the start edge, so it moves to the
            // right in right-to-left layouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
            // A click does nothing without a phone number, and an item whose type is neither "wa"
            // nor "telp" shows an icon but triggers no callback.
            button.setOnClickListener {
                if (phoneNumber == null || phoneNumber.isEmpty()) {
                    return@setOnClickListener
                }
                if (WA == type) {
                    callback.onWhatsApp(phoneNumber)
                } else if (CALL == type) {
                    callback.onCall(phoneNumber)
                }
            }
        }
    }

    companion object {
        private const val WA = "wa"
        private const val CALL = "telp"
    }

}
