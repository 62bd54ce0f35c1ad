/*
 * Lists TV providers in a RecyclerView that uses a single row layout. updateProducts replaces the
 * adapter's own list and redraws every row. Each row shows the brand name and logo and is styled
 * by its availability status. Row clicks go to the optional listener with that row's product.
 */
package app.melsato.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.PpobList

class ProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClicked(product: PpobList.Data.Datappob)
    }

    /**
     * Every position reports this same constant, so onCreateViewHolder ignores viewType and always
     * inflates item_list_tv.
     */
    val itemViewType = 1
    val products = mutableListOf<PpobList.Data.Datappob>()
    var listener: OnItemClickListener? = null

    /**
     * The items are copied into the adapter's list and not kept by reference. notifyDataSetChanged
     * rebinds all rows with no item-level diffing.
     */
    fun updateProducts(listProduct: List<PpobList.Data.Datappob>) {
        products.clear()
        products.addAll(listProduct)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int = itemViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ProductViewHolder, so this check always passes for
        // holders from this adapter.
        if (holder is ProductViewHolder) {
            holder.bind(products[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_tv, parent, false)

        return ProductViewHolder(view)
    }

    /**
     * This is an inner class so the click handler reads the adapter's current listener at click
     * time.
     */
    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val root = view.findViewById<LinearLayout>(R.id.ll_root)
        val logo = view.findViewById<ImageView>(R.id.iv_logo)
        val name = view.findViewById<TextView>(R.id.tv_name)
        val status = view.findViewById<TextView>(R.id.tv_status)

        fun bind(data: PpobList.Data.Datappob, position: Int) {
            name.text = data.brand

            // Any status that is not exactly "active" disables the row. "out_of_stock" gets the
            // oos label in orange, and any other value, including null, gets the interference
            // label in red.
            if (data.status != "active") {
                status.visibility = View.VISIBLE
                root.isEnabled = false
                name.setTextColor(ContextCompat.getColor(itemView.context, R.color.cloudy_blue))

                if (data.status == "out_of_stock") {
                    status.text = itemView.context.getString(R.string.oos)
                    status.setTextColor(ContextCompat.getColor(itemView.context, R.color.dot_orange))
                } else {
                    status.text = itemView.context.getString(R.string.interference)
                    status.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_hard))
                }
            } else {
                // Holders are recycled, so the active branch must undo every change made by the
                // inactive branch. Otherwise a reused row would keep the status label and grey
                // text.
                status.visibility = View.GONE
                root.isEnabled = true
                name.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey_two))
            }

            val operatorIcon = AppUtils.getTvProviderLogo(data.brand)

            Glide.with(itemView.context)
                    .load(operatorIcon)
                    .into(logo)

            // The listener is replaced on each bind so a click reports this row's current data.
            // With no listener set, the click is ignored.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener?.onItemClicked(data)
                }
            })
        }
    }
}
