/*
 * Lists the line items of an agro order on a confirmation screen. setData replaces the adapter's
 * own list and refreshes every row. Each ProductViewHolder reads its item by position and shows
 * the name, quantity and formatted sell price. It then loads the first product image with Glide,
 * or the category placeholder when no usable image exists.
 */
package app.telsarix.screenstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.DetailTransactionAgroModel

class ConfirmationOrderAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The adapter owns this list; setData copies elements into it instead of keeping the caller's
     * list.
     */
    val items: MutableList<DetailTransactionAgroModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_agro_product_confirmation_order, parent, false)
        return ProductViewHolder(view)
    }

    /**
     * Binding is left to the holder, which looks up items by position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list clears the rows. The full notifyDataSetChanged redraws every row, with no
     * item-level diff.
     */
    fun setData(productList: List<DetailTransactionAgroModel>?) {
        items.clear()
        if (productList != null) items.addAll(productList)
        notifyDataSetChanged()
    }

    inner class ProductViewHolder(view: View) : BaseViewHolder(view) {
        val productImage: ImageView = view.findViewById(R.id.product_image_iv)
        val nameTv: TextView = view.findViewById(R.id.product_name_tv)
        val qtyTv: TextView = view.findViewById(R.id.product_qty_tv)
        val priceTv: TextView = view.findViewById(R.id.product_price_tv)

        override fun bind(position: Int) {
            super.bind(position)
            val product = items[position]
            val item = product.item


            // A missing item shows "-" for the name; quantity and price are still written.
            nameTv.text = item?.name ?: "-"
            qtyTv.text = product.qty.toString()
            priceTv.text = AppUtils.formatRupiah(item?.sellPrice.toString(), "#,###,###")

            val images = item?.images

            if (images != null && images.isNotEmpty()) {
                val firstImage = images[0]
                // The image needs a non-null entry with both url and image set. The two parts are
                // joined with no separator added.
                if (firstImage != null && firstImage.url != null && firstImage.image != null) {
                    val imageUrl = firstImage.url + firstImage.image
                    Glide.with(itemView.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.img_placeholder_kategori)
                        .error(R.drawable.img_placeholder_kategori)
                        .centerCrop()
                        .into(productImage)
                } else {
                    // The placeholder is loaded explicitly, not skipped, so a recycled view does
                    // not keep the image from a row it showed before.
                    Glide.with(itemView.context)
                        .load(R.drawable.img_placeholder_kategori)
                        .placeholder(R.drawable.img_placeholder_kategori)
                        .error(R.drawable.img_placeholder_kategori)
                        .centerCrop()
                        .into(productImage)
                }
            } else {
                // Tampilkan placeholder jika tidak ada gambar
                Glide.with(itemView.context)
                    .load(R.drawable.img_placeholder_kategori)
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
                    .into(productImage)
            }

        }
    }
}
