/*
 * Shows the msisdn of each phone history entry as a row in a RecyclerView and reports row taps
 * through an optional listener. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * hands the position to the holder's bind. bind reads historyList at that position, sets the text
 * and installs a click handler. Taps are ignored when the entry's msisdn is null or when no
 * listener is set.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import com.dallarel.android.R
import com.dallarel.android.model.response.Data
import timber.log.Timber

class PhoneHistoryAdapter(val historyList: List<Data.History>) : RecyclerView.Adapter<PhoneHistoryAdapter.PhoneViewHolder>() {

    /**
     * The listener is read when a tap happens, not when a row is bound, so a listener assigned
     * after binding still receives taps on rows that are already shown.
     */
    var itemClickListener: OnItemClickListener? = null
    
    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_list_phone_auto_complete, parent, false)

        return PhoneViewHolder(view)
    }

    inner class PhoneViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val numberText: TextView

        init {
            numberText = itemView.findViewById<View>(R.id.phone_number_tv) as TextView
        }

        public override fun bind(position: Int) {
            super.bind(position)
            val history: Data.History = historyList.get(position)
            Timber.d(history.msisdn)

            numberText.text = history.msisdn
            // The handler captures this position's history entry, and rebinding the holder to
            // another position replaces the handler.
            itemView.setOnClickListener(View.OnClickListener {
                val msisdn: String? = history.msisdn

                if (msisdn != null) {

                    itemClickListener?.onItemClick(msisdn)
                }
            })
        }
    }

    // Item click listener interface
    interface OnItemClickListener {
        fun onItemClick(msisdn: String)
    }
}
