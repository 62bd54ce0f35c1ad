/*
 * Shows transaction detail lines in a RecyclerView, with each row giving the item's name, quantity
 * and total price. setData replaces the whole backing list and redraws it. There is only one view
 * type, so every row uses the same layout and holder.
 */
package agro.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.DetailTransactionAgroModel

class DetailTransactionAgroAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<DetailTransactionAgroModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detail_waiting_payment_agro, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailTransactionAgroAdapter.ItemViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size

    /**
     * A null list empties the adapter rather than keeping the old rows, and notifyDataSetChanged
     * then redraws every row.
     */
    fun setData(data: List<DetailTransactionAgroModel>?) {
        items.clear()

        if (data != null) {
            items.addAll(data)
        }

        notifyDataSetChanged()
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val priceTv: TextView = view.findViewById(R.id.product_price_tv)
        private val nameTv: TextView = view.findViewById(R.id.product_name_tv)
        private val qtyTv: TextView = view.findViewById(R.id.product_qty_tv)

        fun bind(model: DetailTransactionAgroModel) {
            // The total is quantity times sell price, with a missing sell price counted as 0; for
            // example, qty 3 and sellPrice 1500 give 4500, which is passed as text to
            // AppUtils.formatRupiah with the given pattern.
            priceTv.text =
                AppUtils.formatRupiah((model.qty * (model.sellPrice ?: 0)).toString(), "#,###,###")

            val item = model.item
            if (item?.name != null) {
                nameTv.text = item.name
            } else {
                nameTv.text = "-"
            }

            qtyTv.text = model.qty.toString()
        }
    }
}
