/*
 * Shows PDAM products in a RecyclerView and narrows them by a text query. allProducts keeps the
 * full list set by setProducts, while products holds what is displayed, so filterProducts always
 * rebuilds from the full list. When products is empty, the adapter shows one placeholder row of
 * the empty view type. Tapping a product row reports that product to itemClickListener.
 */
package app.melsato.pdam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.databinding2.ItemListPdamBinding
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import java.util.Locale

class PdamProductAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    val products = mutableListOf<PpobList.Data.Datappob>()
    private val allProducts = mutableListOf<PpobList.Data.Datappob>()

    private val productViewType = 1
    private val emptyViewType = 2

    var itemClickListener: PdamItemClickListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return if (products.isEmpty()) {
            // a single placeholder row for the empty state
            1
        } else {
            products.size
        }
    }

    /**
     * Every position gets the same type, so the list is either all product rows or the single
     * empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (products.isEmpty()) {
            emptyViewType
        } else {
            productViewType
        }
    }

    fun setProducts(listProduct: List<PpobList.Data.Datappob>) {
        allProducts.clear()
        allProducts.addAll(listProduct)

        products.clear()
        products.addAll(listProduct)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            productViewType -> {
                val binding = ItemListPdamBinding.inflate(LayoutInflater.from(parent.context))
                ProductViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty_search_product, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the name, and products with a null name
     * never match. For example, the query "ko" keeps "Kota" and drops "Desa", while a null or
     * empty query restores every product.
     */
    fun filterProducts(query: String?) {
        products.clear()
        if (query.isNullOrEmpty()) {
            products.addAll(allProducts)
        } else {
            allProducts.forEach { product ->
                if (product.name?.lowercase(Locale.getDefault())
                        ?.contains(query.lowercase(Locale.getDefault()), true) == true
                ) {
                    products.add(product)
                }
            }
        }

        notifyDataSetChanged()
    }

    inner class ProductViewHolder(private val binding: ItemListPdamBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            super.bind(position)
            // Positions index the filtered products list; this holder is only created when that
            // list is non-empty.
            val product = products[position]
            val providerStatusStyle = ProviderStatusStyle(product, itemView.context)
            binding.item = providerStatusStyle
            // Applies the binding now, so the row shows this product before it is drawn rather
            // than on the next frame.
            binding.executePendingBindings()
            itemView.setOnClickListener {
                itemClickListener?.onItemPDAMClicked(product)
            }
        }
    }

    inner class EmptyViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(position: Int) {
            super.bind(position)
        }
    }

    interface PdamItemClickListener {
        fun onItemPDAMClicked(product: PpobList.Data.Datappob)
    }
}
