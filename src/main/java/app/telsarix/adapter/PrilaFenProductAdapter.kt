/*
 * Shows an order's products grouped by category. Each row prints the category title and gets its
 * own nested list, driven by a fresh DetailTransactionAgroAdapter filled with that category's
 * detail entries, and setData replaces every row and redraws the whole list at once.
 */
package app.telsarix.adapter

import agro.transaction.DetailTransactionAgroAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.CategoryPrilaFenProduct

class PrilaFenProductAdapter : RecyclerView.Adapter<PrilaFenProductAdapter.CategoryViewHolder>() {

    /**
     * The adapter's own copy of the categories; setData clears and refills it instead of keeping
     * the caller's list.
     */
    private val items: MutableList<CategoryPrilaFenProduct> = mutableListOf()

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * notifyDataSetChanged redraws all rows, so passing an empty list clears the screen.
     */
    fun setData(listCategory: List<CategoryPrilaFenProduct>) {
        items.clear()
        items.addAll(listCategory)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_offline_hub_order_detail, parent, false)
        return CategoryViewHolder(view)
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val productsRv = itemView.findViewById<RecyclerView>(R.id.detail_products_rv)
        private val nameTv = itemView.findViewById<TextView>(R.id.category_name_tv)


        fun bind(data: CategoryPrilaFenProduct) {

            // A null title clears the text, so a recycled row never keeps the name last bound to it.
            nameTv.text = data.type?.title ?: ""

            // A new inner adapter is made on every bind, so a recycled row never shows the
            // products of the category it held before.
            val adapter = DetailTransactionAgroAdapter()
            adapter.setData(data.detail)
            productsRv.adapter = adapter

            // Nested scrolling is off so the inner list scrolls with the outer list instead of on
            // its own.
            productsRv.layoutManager = LinearLayoutManager(itemView.context)
            ViewCompat.setNestedScrollingEnabled(productsRv, false)
        }
    }
}
