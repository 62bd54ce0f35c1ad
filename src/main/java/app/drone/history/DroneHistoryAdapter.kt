/*
 * Shows drone order history rows in a RecyclerView and turns each order's status string into a
 * label, a background and a text color. updateItems diffs the old and new lists with DiffUtil,
 * swaps the backing list, then dispatches the change events. Each holder binds one order per row,
 * and row clicks pass the order id to whatever listener the adapter holds at click time.
 */
package app.drone.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.diff.DroneOrderDiffCallback
import app.utils.status.StatusHelper
import com.google.gson.Gson
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.DroneOrderData
import timber.log.Timber

class DroneHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<DroneOrderData>()

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Callers pass the complete new list, which replaces the current one rather than being
     * appended.
     */
    fun updateItems(dataList: List<DroneOrderData>) {
        val dataSource = DroneOrderDiffCallback(items, dataList)
        // The diff runs synchronously here, before items is cleared, so the list it was given
        // still has the old contents; clearing first would compare against an empty list.
        val result = DiffUtil.calculateDiff(dataSource)

        this.items.clear()
        this.items.addAll(dataList)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_history_drone, parent, false)

        return HistoryViewHolder(view)
    }

    /**
     * Inner so that bind can read the adapter's onItemClickListener.
     */
    inner class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateTv = view.findViewById<TextView>(R.id.tv_date)
        val statusTv = view.findViewById<TextView>(R.id.tv_status)
        val titleTv = view.findViewById<TextView>(R.id.tv_title)
        val priceTv = view.findViewById<TextView>(R.id.tv_price)

        @SuppressLint("SetTextI18n")
        fun bind(data: DroneOrderData) {
            // Serializes the whole order to JSON and logs it at debug level on every bind.
            Timber.d(Gson().toJson(data))

            val context = itemView.context

            // Every view is set on each bind, so a recycled row never keeps the previous order's
            // values. A null createdAt sets the date text to null, and a missing product shows an
            // empty title and an amount of 0.
            titleTv.text = data.product?.name ?: ""
            dateTv.text = data.createdAt?.let { StatusHelper.formatDateTime(it) }
            priceTv.text = StatusHelper.formatAmount(data.product?.price ?: 0, context)

            // Matches exact lowercase strings. Success and approve get the success style, hiring
            // and onprogress the pending style, and waiting the verification style. Anything else,
            // including null, gets the red failure style with fixed literal text.
            when (data.status) {
                "success", "approve" -> {
                    statusTv.text = context.getString(R.string.label_success)
                    statusTv.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_view_success_2dp)
                    statusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.success_status_text
                        )
                    )
                }

                "hiring", "onprogress" -> {
                    statusTv.text = "Sedang diproses"
                    statusTv.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_view_pending_2dp)
                    statusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_status_text
                        )
                    )
                }

                "waiting" -> {
                    statusTv.text = "Diproses"
                    statusTv.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_view_verifikasi_2dp)
                    statusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_verification
                        )
                    )
                }

                else -> {
                    statusTv.text = "Gagal"
                    statusTv.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.red_400))
                }
            }

            itemView.setOnClickListener {
                // A click on an order with a null id does nothing; the listener is read at click
                // time, so one set after binding still applies.
                data.id?.let { id ->
                    onItemClickListener?.onClick(id)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(id: String)
    }
}
