/*
 * Lists top-up amounts in a RecyclerView in one of two layouts, chosen once by the type string.
 * "TWO_LINE" uses array rows with the two-line binding; any other value uses plain integers with
 * the single-line binding. Each bind builds a fresh row view model from the current
 * selectedPosition. A click stores the clicked position and rebinds every row, so the clicked row
 * shows as selected and the others as normal. The chosen amount is passed on through the
 * AmountSelectedListener set by the owner.
 */
package app.topup.nominal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.databinding2.ItemNominalChoiceTopupTwoLineBinding
import app.databinding2.TextBinding
import com.dallarel.android.R
import util.logging.Logger

class NominalAdapter(
    private val type: String
) : RecyclerView.Adapter<BaseViewHolder>() {

    interface AmountSelectedListener {
        fun onItemAmountSelected(amount: Int)

    }

    private var items: MutableList<Int> = ArrayList()
    private var twoLineItems: MutableList<Array<Int>> = ArrayList()
    private var listener: AmountSelectedListener? = null
    /**
     * -1 marks no selection, because it never equals a row position, which starts at 0.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        // Counts only the list that matches the type, so filling the other list shows no rows.
        return if (type == "TWO_LINE") twoLineItems.size else items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (type != "TWO_LINE"){
            val binding: TextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_nominal_choice_topup,
                parent,
                false
            )
            return SingleLineViewHolder(binding)
        }else{
            val binding: ItemNominalChoiceTopupTwoLineBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_nominal_choice_topup_two_line,
                parent,
                false
            )
            return TwoLineViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setItems(data: MutableList<Int>) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes to it
        // show up on the next rebind.
        items = data
        notifyDataSetChanged()
    }
    fun setTwoLineItems(data: MutableList<Array<Int>>){
        // Unlike setItems, this copies the rows into the adapter's own list.
        twoLineItems.clear()
        twoLineItems.addAll(data)
        notifyDataSetChanged()
    }


    inner class TwoLineViewHolder(private val binding: ItemNominalChoiceTopupTwoLineBinding): BaseViewHolder(binding.root), TwoLineItemViewModel.AmountClickListener{
        lateinit var viewModel: TwoLineItemViewModel
        override fun bind(position: Int) {
            super.bind(position)
            viewModel = TwoLineItemViewModel(itemView.context, twoLineItems[position], position, selectedPosition)
            viewModel.setListener(this)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        override fun onItemAmountClick(amount: Int?) {
            // Uses adapterPosition, the row's current place in the adapter, rather than the
            // position captured when the row was bound.
            selectedPosition = adapterPosition
            viewModel.updateSelection(selectedPosition, adapterPosition)
            notifyDataSetChanged()
            // Reports the amount only when it is non-null, and only after the rebind has been
            // requested.
            if (amount != null) {
                listener?.onItemAmountSelected(amount)
            }
        }

    }

    inner class SingleLineViewHolder(private val binding: TextBinding) : BaseViewHolder(binding.root),
        ItemViewModel.ItemClickListener {
        lateinit var viewModel: ItemViewModel

        override fun bind(position: Int) {
            super.bind(position)
            viewModel = ItemViewModel(itemView.context, items[position], position, selectedPosition)
            viewModel.setListener(this)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        override fun onItemAmountClick(amount: Int) {
            selectedPosition = adapterPosition
            viewModel.updateSelection(selectedPosition, adapterPosition)
            Logger.log("pos_value: $selectedPosition" + "_" + "$amount")
            // Here the listener is told before the rebind is requested, which is the reverse of
            // the two-line order.
            listener?.onItemAmountSelected(amount)
            notifyDataSetChanged()
        }

    }

    fun clearSelection() {
        // After the reset no row matches the selection, so rebinding returns all rows to the
        // normal look.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    companion object

    fun setListener(listener: AmountSelectedListener) {
        this.listener = listener
    }
}
