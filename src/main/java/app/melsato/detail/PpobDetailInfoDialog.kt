/*
 * Shows the details of one PPOB history entry in a bottom sheet, taken from a Serializable
 * argument under "data". onCreateDialog attaches ShowListener, which expands the sheet once it
 * appears. onViewCreated reads the argument first; setupData then sets the title and fills a
 * RecyclerView through DetailAdapter, whose DetailViewHolder formats each bill row. setupActions
 * wires the OK button to dismiss the sheet.
 */
package app.melsato.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.model.PpobTransactionHistory

class PpobDetailInfoDialog : BottomSheetDialogFragment() {
    /**
     * Set in onViewCreated from the "data" argument. setupData reads it, so it must not run before
     * that assignment.
     */
    private lateinit var history : PpobTransactionHistory.Data.History

    companion object {
        /**
         * Creates the dialog without arguments, so the caller must put a
         * PpobTransactionHistory.Data.History under "data" before showing it. onViewCreated casts
         * that argument to a non-null type and throws when it is absent.
         */
        @JvmStatic
        fun newInstance(): PpobDetailInfoDialog {
            return PpobDetailInfoDialog()
        }
    }

    private fun setupData() {
        val title: TextView = requireView().findViewById(R.id.title_tv)
        // A missing SKU or SKU name leaves the title empty.
        title.text = history.sku?.name ?: ""

        val droneServiceAdapter = DetailAdapter()
        val dataRV: RecyclerView = requireView().findViewById(R.id.data_rv)
        dataRV.adapter = droneServiceAdapter

        val etQuality: RecyclerView = requireView().findViewById(R.id.data_rv)
        var lm = LinearLayoutManager(context)
        // A RecyclerView lays out no rows without a layout manager; a vertical LinearLayoutManager
        // stacks one row per detail.
        etQuality.layoutManager = lm
        // With nested scrolling off, the list moves with the bottom sheet instead of scrolling on
        // its own.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.data_rv), false)
        // A purchase with no bill details (phone credit, a voucher) lists none.
        droneServiceAdapter.setData(history.infoData?.details.orEmpty())


    }

    private fun setupActions() {
        requireView().findViewById<AppCompatButton>(R.id.ok_btn).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs each time this dialog is shown and expands the sheet.
        dialog.setOnShowListener(ShowListener)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail_ppob_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        history = arguments?.getSerializable("data") as PpobTransactionHistory.Data.History
        setupData()
        setupActions()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Opens the bottom sheet fully expanded once the dialog is shown
    private object ShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! relies on BottomSheetDialog containing the Material design_bottom_sheet
            // container. STATE_EXPANDED opens the sheet at full height instead of at its collapsed
            // peek height.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    inner class DetailAdapter: RecyclerView.Adapter<DetailViewHolder>() {
        /**
         * The adapter keeps its own list, filled by setData, so later changes to the caller's list
         * do not reach it.
         */
        private val details = mutableListOf<PpobTransactionHistory.Data.History.InfoData.Detail>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_ppob_detail_info, parent, false)

            return DetailViewHolder(view)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.bind(details[position])
        }

        override fun getItemCount(): Int {
            return details.size
        }

        fun setData(dataList: List<PpobTransactionHistory.Data.History.InfoData.Detail>) {
            details.clear()
            details.addAll(dataList)
            // Every row is rebound after a replacement; an empty list leaves zero rows.
            notifyDataSetChanged()
        }
    }

    inner class DetailViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val periodText: TextView = itemView.findViewById(R.id.periode_tv)
        val usageText: TextView = itemView.findViewById(R.id.using_tv)
        val penaltyText: TextView = itemView.findViewById(R.id.penalty_tv)
        val billText: TextView = itemView.findViewById(R.id.bill_tv)
        val totalText: TextView = itemView.findViewById(R.id.total_bill_tv)

        val penaltyLayout: LinearLayout = itemView.findViewById(R.id.penalty_lv)

        fun bind(data: PpobTransactionHistory.Data.History.InfoData.Detail) {
            periodText.text = data.period
            usageText.text = data.usage_stand
            // Only the exact string "0" hides the penalty row. Any other value, "" or "0.00"
            // included, shows it with the "Rp " prefix.
            if (data.penalty == "0") {
                penaltyLayout.visibility = View.GONE
            } else {
                penaltyLayout.visibility = View.VISIBLE
                penaltyText.text = "Rp ".plus(AppUtils.formatNumber(data.penalty, "#,###,###"))
            }
            // The bill and total rows are always shown, using the same "Rp " prefix and number
            // pattern as the penalty.
            billText.text = "Rp ".plus(AppUtils.formatNumber(data.amount, "#,###,###"))
            totalText.text = "Rp ".plus(AppUtils.formatNumber(data.total, "#,###,###"))

        }
    }
}
