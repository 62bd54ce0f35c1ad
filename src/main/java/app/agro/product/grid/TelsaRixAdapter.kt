/*
 * Displays products as grid cells with name, formatted price and first image, and reports taps
 * through OnItemProductClickListener. setProducts copies the given list into products and
 * refreshes; there is one view type and one row per product. onBindViewHolder hands each product
 * to ProductViewHolder.bindProduct, which sets the texts, loads the image with Glide and attaches
 * the click handler. The listener is read when a click happens, so it may be set or replaced after
 * rows are bound.
 */
package app.agro.product.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel

class TelsaRixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemProductClickListener {
        fun onItemProductClicked(product: TelsaRixModel)
    }

    /**
     * Filled only through setProducts, which clears it first so old products never remain.
     */
    private val products: MutableList<TelsaRixModel> = mutableListOf()
    var listener: OnItemProductClickListener? = null

    /**
     * Null leaves the list empty, which gives zero rows, since this adapter has no empty-state
     * row.
     */
    fun setProducts(items: List<TelsaRixModel>?){
        this.products.clear()
        items?.let { this.products.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ProductViewHolder, so this check always passes.
        if (holder is ProductViewHolder) {
            holder.bindProduct(products[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_agro_product_grid,
                parent,
                false
            )
        return ProductViewHolder(inflater)
    }

    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameTv = view.findViewById<TextView>(R.id.product_name_tv)
        private val priceTv = view.findViewById<TextView>(R.id.product_price_tv)
        private val imageView = view.findViewById<ImageView>(R.id.product_image_iv)

        fun bindProduct(data: TelsaRixModel, position: Int) {

            nameTv.text = data.name.toString()
            // The price is passed as its string form together with the grouping pattern used for
            // display.
            priceTv.text = AppUtils.formatRupiah(data.sellPrice.toString(), "#,###,###")
            // With no images, the placeholder drawable itself is loaded, and it also serves as the
            // placeholder and error image.
            if (data.images.isNullOrEmpty()) {
                Glide.with(itemView.context)
                    .load(R.drawable.img_placeholder_kategori)
                    .placeholder(
                        R.drawable.img_placeholder_kategori
                    )
                    .error(
                        R.drawable.img_placeholder_kategori
                    )
                    .centerCrop()
                    .into(this.imageView)
            } else {
                // Only the first image is used; if that entry is null, no load is started for this
                // row.
                data.images?.get(0)?.let {
                    // If either part is null, the placeholder is shown for this row.
                    if (it.url != null && it.image != null) {
                        // The two parts are joined with nothing in between, so url "base/" and
                        // image "a.jpg" give "base/a.jpg".
                        val url = it.url + it.image
                        Glide.with(itemView.context)
                            .load(url)
                            .placeholder(
                                R.drawable.img_placeholder_kategori
                            )
                            .error(
                                R.drawable.img_placeholder_kategori
                            )
                            .centerCrop()
                            .into(this.imageView)
                    } else {
                        Glide.with(itemView.context)
                            .load(R.drawable.img_placeholder_kategori)
                            .centerCrop()
                            .into(this.imageView)
                    }
                }
            }

            // The handler is set again on every bind so a recycled cell reports the product it now
            // shows, not an earlier one.
            this.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onItemProductClicked(data)
                }

            })
        }
    }
}
