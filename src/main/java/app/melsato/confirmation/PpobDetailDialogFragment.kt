/*
 * A bottom sheet that shows bill inquiry details passed in through fragment arguments.
 * onViewCreated reads the "data", "operator" and "type" arguments and then calls populateContent.
 * populateContent picks a title from the inquiry type and fills a RecyclerView through
 * DetailAdapter and DetailViewHolder. A shared show listener expands the sheet fully as soon as it
 * appears, and the OK button dismisses it. Amounts are labelled "Poin" when type is "type_claim"
 * and "Rp" otherwise.
 */
package app.melsato.confirmation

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
import com.dallarel.android.model.Inquiry

class PpobDetailDialogFragment : BottomSheetDialogFragment() {
    /**
     * These fields are filled from arguments in onViewCreated, and populateContent relies on that
     * having happened first.
     */
    private var inquiryData: Inquiry.Data? = null
    private var operator: String? = null
    /**
     * This field is public, but onViewCreated overwrites it from the "type" argument, so any value
     * set before that point is replaced.
     */
    var type: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): PpobDetailDialogFragment {
            return PpobDetailDialogFragment()
        }
    }

    private fun populateContent() {
        // The title stays empty when the inquiry type is null or matches none of the branches
        // below.
        var title = ""

        // Title
        when (inquiryData?.type) {
            "mobilepost" -> {
                // For example, operator "Indosat" becomes "Indosat Ooredoo Pascabayar", while a
                // null or empty operator gives " Pascabayar" with a leading space.
                title = "${if (operator.isNullOrEmpty()) "" else operator}"

                if (operator == "Indosat") {
                    title += " Ooredoo"
                }

                // Default Mobile Postpaid
                title = "$title Pascabayar"
            }
            "telkom" -> {
                title = "TELKOM"
            }
            "tv" -> {
                title = "TELKOM"
            }
            "multifinance" -> {
                title = inquiryData?.translate?.loan_provider ?: ""
            }
            "plnpost" -> {
                title = "PLN Pascabayar"
            }
            "bpjskes", "bpjskesehatan" -> {
                title = "BPJS Kesehatan"
            }
            "pgn" -> {
                title = "Gas Negara"
            }
            "pdam" -> {
                title = "PDAM"
            }

        }

        view?.findViewById<TextView>(R.id.title_tv)?.text = title

        // Data
        val adapter = DetailAdapter(type)
        // The view lookups go through the fragment's view, so this method only finds the list
        // after onCreateView has returned it.
        val rv = view?.findViewById<RecyclerView>(R.id.data_rv)
        rv?.adapter = adapter
        rv?.layoutManager = LinearLayoutManager(context)

        if (rv != null) {
            // Nested scrolling is turned off so the list does not scroll on its own inside its
            // parent.
            ViewCompat.setNestedScrollingEnabled(rv, false)
        }

        // The !! throws if the inquiry data, its translate object or its details is null.
        adapter.setData(inquiryData?.translate?.details!!)


    }

    private fun setupOkButton() {
        view?.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The holder's type checks resolve to the fragment's type property, not to this adapter's
     * type.
     */
    inner class DetailAdapter(var type: String?) : RecyclerView.Adapter<DetailViewHolder>() {
        private val details = mutableListOf<Inquiry.Data.Detail>()

        /**
         * This replaces the whole list and redraws every row.
         */
        fun setData(dataList: List<Inquiry.Data.Detail>) {
            details.clear()
            details.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            return DetailViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_ppob_detail_info, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            if (type == null) type = ""
            holder.bind(details[position])
        }

        override fun getItemCount(): Int {
            return details.size
        }
    }

    inner class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val periodText = itemView.findViewById<View>(R.id.periode_tv) as TextView
        private val usageText = itemView.findViewById<View>(R.id.using_tv) as TextView
        private val penaltyText = itemView.findViewById<View>(R.id.penalty_tv) as TextView
        private val billText = itemView.findViewById<View>(R.id.bill_tv) as TextView
        private val totalText = itemView.findViewById<View>(R.id.total_bill_tv) as TextView
        private val penaltyLayout = itemView.findViewById<View>(R.id.penalty_lv) as LinearLayout

        fun bind(data: Inquiry.Data.Detail) {
            periodText.text = data.period
            usageText.text = AppUtils.formatNumber(data.usage_stand, "#,###,###")

            // The penalty row is hidden only when penalty equals "0". Any other value shows the
            // row with the formatted penalty and the same unit as the bill.
            if (data.penalty.equals("0")) {
                penaltyLayout.visibility = View.GONE
            } else {
                penaltyLayout.visibility = View.VISIBLE

                if (type == "type_claim") {
                    penaltyText.text = "${AppUtils.formatNumber(data.penalty, "#,###,###")} Poin"

                } else {
                    penaltyText.text = "Rp ${AppUtils.formatNumber(data.penalty, "#,###,###")}"

                }

            }

            if (type == "type_claim") {
                billText.text = "${AppUtils.formatNumber(data.amount, "#,###,###")} Poin"
                totalText.text = "${AppUtils.formatNumber(data.total, "#,###,###")} Poin"

            } else {
                billText.text = "Rp ${AppUtils.formatNumber(data.amount, "#,###,###")}"
                totalText.text = "Rp ${AppUtils.formatNumber(data.total, "#,###,###")}"

            }

        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail_ppob_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is to a non-null type, so it throws when the "data" argument is missing.
        inquiryData = arguments?.getSerializable("data") as Inquiry.Data
        operator = arguments?.getString("operator")
        type = arguments?.getString("type")


        populateContent()
        setupOkButton()

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * A single stateless object is shared by every dialog. On show, it finds the sheet container
     * by the design_bottom_sheet id and sets the behavior state to expanded, so the whole sheet is
     * visible instead of only its peek height. The !! throws if that container is not found.
     */
    private object ExpandOnShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }
}
