/*
 * Shows agro transactions as data-bound RecyclerView rows. setData swaps the backing list and
 * redraws everything, onCreateViewHolder inflates a row binding, and each bind wraps the
 * transaction at that position in a new AgroTransactionViewModel set on the binding. Tapping a row
 * asks that view model for a detail intent and starts it from the row's context.
 */
package app.agro.order.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import com.dallarel.android.R
import app.databinding2.ItemListOrderAgroBinding
import com.dallarel.android.model.telsarix.TransactionAgroModel

class ListOrderAgroAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The list is public and mutable, but changes made to it directly send no notify call to the
     * view; only setData does.
     */
    val transactions = mutableListOf<TransactionAgroModel>()

    override fun getItemCount(): Int = transactions.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(productAgroChemical: List<TransactionAgroModel>?) {

        // Clearing comes first, so a null argument leaves the list empty, and both branches redraw
        // the whole list.
        transactions.clear()
        if (productAgroChemical != null) {
            transactions.addAll(productAgroChemical)
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The generic inflate result is cast to the row binding class and throws
        // ClassCastException if the layout produces a different binding.
        val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_list_order_agro,
                        parent,
                        false
                ) as ItemListOrderAgroBinding

        return ListOrderAgroViewHolder(binding)
    }

    inner class ListOrderAgroViewHolder(private val binding: ItemListOrderAgroBinding) :
            BaseViewHolder(binding.root) {

        lateinit var itemViewModel: AgroTransactionViewModel

        override fun bind(position: Int) {
            super.bind(position)

            val transaction = transactions[position]
            val context = itemView.context

            // A new view model is built on every bind, and the click listener below is set again
            // each time, so a recycled row opens the transaction it shows now.
            itemViewModel = AgroTransactionViewModel(context, transaction)

            binding.vm = itemViewModel

            // Applies the new view model at once so a recycled row does not draw its old values
            // for a frame.
            binding.executePendingBindings()
            itemView.setOnClickListener {
                val intent = itemViewModel.createDetailIntent(transaction)

                itemView.context.startActivity(intent)
            }
        }

    }
}
