/*
 * Shows a list of month sections, each with a header and a nested list of orders, or a single
 * empty-state row when no months are loaded. setMonths and clearMonths replace the backing list
 * and redraw everything, while getItemCount and getItemViewType both read its size so that an
 * empty list yields one row of type 1. onBindViewHolder passes only the position to the holder's
 * bind, and both inner holders read adapter state themselves. The empty row's title click goes to
 * listener, and each month bind replaces the layoutManager field.
 */
package app.agro.order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.callback.EmptyStateListener
import app.databinding2.LayoutAllEmptyStateBinding
import app.viewmodel.BannerViewModel
import com.dallarel.android.R
import com.dallarel.android.model.MonthItem

class MonthOrderAdapter: RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Changed only through setMonths and clearMonths, so each change is followed by
     * notifyDataSetChanged.
     */
    private val months: MutableList<MonthItem> = mutableListOf()
    /**
     * Reassigned on every month bind, so it holds the manager of the most recently bound month
     * row, or null before any bind; getLayoutManagerAlt returns it.
     */
    var layoutManager: LinearLayoutManager? = null
    var listener: EmptyStateListener? = null

    /**
     * Returns the adapter's own list without copying, so it reflects later setMonths or
     * clearMonths calls.
     */
    fun getMonthItems(): List<MonthItem> = months

    fun getLayoutManagerAlt() = layoutManager

    override fun getItemCount(): Int {
        // For example, 0 months give 1 row (the empty state), and 3 months give 3 rows.
        return if (months.size == 0) 1 else months.size
    }

    // 1 shows the empty state, 2 a month with its orders
    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, never on position, so the lone row
        // of an empty list gets type 1.
        return when {
            months.size == 0 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<LayoutAllEmptyStateBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_all_empty_state,
                parent,false)
            return EmptyStateViewHolder(binding)
        }
        return MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_order_month_agro,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Null clears the list, which leaves the single empty-state row; items are copied in, so later
     * edits to the passed list are not shown.
     */
    fun setMonths(items: MutableList<MonthItem>?) {
        this.months.clear()
        if (items != null) {
            months.addAll(items)
        }
        // A full refresh is used because the row count can switch between one empty row and one
        // row per month.
        notifyDataSetChanged()
    }
    fun clearMonths(){
        this.months.clear()
        notifyDataSetChanged()
    }

    inner class MonthViewHolder(view: View): BaseViewHolder(view) {
        private val monthNameTv = view.findViewById<TextView>(R.id.month_tv)
        private val itemMonthRv = view.findViewById<RecyclerView>(R.id.history_per_month_rv)
        private var decoration: DividerItemDecoration? = null

        override fun bind(position: Int) {
            super.bind(position)
            // Reached only when months is non-empty, so position stays within months.
            val monthItem = months[position]
            monthNameTv.text = monthItem.monthHeaderName
            // A new inner adapter per bind means a recycled row never keeps the orders of the
            // month it showed before.
            val listAdapter = ListOrderAgroAdapter()
            itemMonthRv.adapter = listAdapter
            listAdapter.setData(monthItem.productAgroChemical)
            // Removes the divider this holder added on its previous bind; without it, each rebind
            // of a recycled row would stack another divider.
            decoration?.let { itemMonthRv.removeItemDecoration(it) }
            decoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
            decoration?.let { itemMonthRv.addItemDecoration(it) }
            layoutManager = LinearLayoutManager(itemView.context,RecyclerView.VERTICAL,false)
            itemMonthRv.layoutManager = layoutManager
        }
    }

    inner class EmptyStateViewHolder(private val binding: LayoutAllEmptyStateBinding): BaseViewHolder(binding.root) {
        private val viewModel = BannerViewModel()

        override fun bind(position: Int) {
            super.bind(position)

            viewModel.setContent(
                "Tidak ada transaksi",
                "Semua catatan transaksi offline hub anda\nakan ditampilkan di halaman ini.",
                "Beli Produk Offline Hub",
                R.drawable.ic_empty_pemesanan
            )
            viewModel.setProgress(0)

            binding.viewModel = viewModel
            binding.executePendingBindings()

            // The listener is read at click time, so setting it after binding still takes effect;
            // while it is null, the click does nothing.
            binding.titleText.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listener?.onClickEmptyStateBtn()
                }
            })
        }
    }
}
