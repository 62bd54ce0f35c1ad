/*
 * Shows cart products with a selection checkbox and plus/minus quantity buttons, forwarding each
 * change to a TelsaRixListener. setData replaces the list and redraws all rows. Each bind copies
 * the name, formatted sell price, checked state and quantity from the model, loads the image with
 * Glide, and installs fresh click and check handlers. An adapter-wide flag is raised around the
 * checkbox update so that the check handler returns early while the state is being set from data.
 */
package app.prilafen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel
import app.util.AppUtils

class TelsaRixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products: MutableList<TelsaRixModel> = mutableListOf()
    var listener: TelsaRixListener? = null
    /**
     * Shared by all holders. It is true only during the single isChecked assignment in bind, which
     * runs on the main thread.
     */
    private var suppressCheckListener = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cart_product_agro, parent, false)
        return TelsaRixViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TelsaRixViewHolder) {
            // Holders of any other type are left unbound; onCreateViewHolder only creates
            // TelsaRixViewHolder.
            holder.bind(products[position], position)
        }
    }

    override fun getItemCount(): Int = products.size

    /**
     * A null list clears the adapter and shows no rows.
     */
    fun setData(listProduct: List<TelsaRixModel>?) {
        products.clear()
        listProduct?.let { products.addAll(it) }
        notifyDataSetChanged()
    }

    inner class TelsaRixViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameText = view.findViewById<TextView>(R.id.product_name_tv)
        private val priceText = view.findViewById<TextView>(R.id.product_price_tv)
        private val productImage = view.findViewById<ImageView>(R.id.product_image_iv)
        private val selectorCheckBox = view.findViewById<CheckBox>(R.id.selector_product_cb)
        private val plusButton = view.findViewById<ImageView>(R.id.plus_btn)
        private val minusButton = view.findViewById<ImageView>(R.id.minus_btn)
        private val qtyText = view.findViewById<TextView>(R.id.product_qty_tv)

        fun bind(data: TelsaRixModel, position: Int) {
            nameText.text = data.name
            // The sell price is turned into a string and formatted as Rupiah with the #,###,###
            // pattern.
            priceText.text = AppUtils.formatRupiah(data.getSellPrice().toString(), "#,###,###")
            // Setting the checked state below must not notify the listener
            suppressCheckListener = true
            // On a recycled row the handler still attached here belongs to the previous product.
            // Without the flag, it would mark that product and report it to the listener.
            selectorCheckBox.isChecked = data.isChecked
            suppressCheckListener = false
            qtyText.text = "${data.getQty()}"

            // A null image path loads the category placeholder directly; a failed URL load falls
            // back to the same drawable.
            if (data.getImagePath() != null) {
                Glide.with(itemView.context)
                    .load(data.getImagePath())
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
                    .into(productImage)
            } else {
                Glide.with(itemView.context)
                    .load(R.drawable.img_placeholder_kategori)
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
                    .into(productImage)
            }

            minusButton.setOnClickListener {
                // Quantity is read back from the TextView and never goes below 1. From "3" a tap
                // shows 2; from "1" it stays 1, yet the listener is still called with 1.
                if (qtyText.text.toString().toInt() > 1) {
                    qtyText.text = "${qtyText.text.toString().toInt() - 1}"
                }
                listener?.onMinusItemAgro(data, qtyText.text.toString().toInt())
            }
            plusButton.setOnClickListener {
                // There is no upper limit here. The holder does not write the new quantity into
                // data; a later rebind shows data.getQty() again.
                qtyText.text = "${qtyText.text.toString().toInt() + 1}"
                listener?.onAddItemAgro(data, qtyText.text.toString().toInt())
            }

            selectorCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (suppressCheckListener) return@setOnCheckedChangeListener
                // The model is updated before the listener runs, so the listener sees the new
                // state. position is the index captured when the row was bound.
                data.isChecked = isChecked
                listener?.onCheckedSelectorItemProduct(isChecked, data, position)
            }
        }
    }

    /**
     * Every user action on a row reaches exactly one of these methods, along with the row's model.
     */
    interface TelsaRixListener {
        fun onCheckedSelectorItemProduct(isChecked: Boolean, data: TelsaRixModel, position: Int)
        fun onMinusItemAgro(data: TelsaRixModel, newQuantity: Int)
        fun onAddItemAgro(data: TelsaRixModel, newQuantity: Int)
    }
}
