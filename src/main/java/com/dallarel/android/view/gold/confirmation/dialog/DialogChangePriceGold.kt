/*
 * Shows a bottom sheet telling the user that the gold price has changed. It compares the inquiry's
 * price per gram with the converter's new buy or sell price and asks whether to go on. newInstance
 * packs the two data objects into the arguments bundle, onCreate unpacks them under the same keys,
 * and onViewCreated fills the texts and wires the two buttons. The host context must implement
 * PriceChangeListener; it is captured in onAttach and cleared in onDetach, and each button runs
 * its callback in a coroutine before dismissing the sheet.
 */
package com.dallarel.android.view.gold.confirmation.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldConverterResponse
import com.dallarel.android.model.response.GoldInquiryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DialogChangePriceGold : BottomSheetDialogFragment() {
    var listener : PriceChangeListener? = null
    var converter: GoldConverterResponse.Data? = null
    var inquiry: GoldInquiryResponse.Data? = null

    /**
     * Needs the view and both data objects, because the forced unwraps throw if inquiry, converter
     * or the chosen price is null. Any inquiry type other than "buy", null included, takes the
     * sell texts. With type "buy" the new price is the converter's buyPrice, otherwise its
     * sellPrice, and each is shown after the "Rp" prefix.
     */
    fun bindPriceTexts(){
        requireView().findViewById<TextView>(R.id.priceBeforeText).text =
            "Rp"+AppUtils.formatNumber(inquiry?.pricePerGram!!, "#,###,###")
        if (inquiry?.type.equals("buy")) {
            requireView().findViewById<TextView>(R.id.descriptionText).text =
                getString(R.string.happen_change_price_buy)
            requireView().findViewById<TextView>(R.id.titlePriceText).text =
                getString(R.string.buy_price)
            requireView().findViewById<TextView>(R.id.priceAfterText).text =
                "Rp"+AppUtils.formatNumber(converter?.buyPrice!!, "#,###,###")
            requireView().findViewById<TextView>(R.id.questionText).text =
                getString(R.string.do_you_want_continue_to_buy)
        }else{
            requireView().findViewById<TextView>(R.id.descriptionText).text =
                getString(R.string.happen_change_price_sell)
            requireView().findViewById<TextView>(R.id.priceAfterText).text =
                "Rp"+AppUtils.formatNumber(converter?.sellPrice!!, "#,###,###")
            requireView().findViewById<TextView>(R.id.questionText).text =
                getString(R.string.do_you_want_continue_to_sell)
            requireView().findViewById<TextView>(R.id.titlePriceText).text =
                getString(R.string.sell_price)
        }
    }

    fun setupButtonListeners(){
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            // The callbacks are suspend functions, so each runs in a coroutine. The sheet is
            // dismissed only after the callback returns, and only while still attached. After
            // onDetach the listener is null and the callback is skipped.
            GlobalScope.launch(Dispatchers.Main) {
                listener?.onCancel()
                if (isAdded) dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.continueButton).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                listener?.onContinue()
                if (isAdded) dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the listener fails at once, so the
        // callbacks can rely on having a host.
        if (context is PriceChangeListener){
            listener = context
        }else{
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys must match those written by newInstance; a null arguments bundle leaves both
            // fields null.
            converter = it.getSerializable("dataConverter") as GoldConverterResponse.Data?
            inquiry = it.getSerializable("dataInquiry") as GoldInquiryResponse.Data?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass returning a BottomSheetDialog. The show listener is
        // added before the dialog is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpander)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_change_price_gold, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that button clicks arriving after detach do not reach a finished host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Runs after inflation, since both helpers look up views through requireView.
         bindPriceTexts()
         setupButtonListeners()
    }

    override fun getTheme(): Int {
        // The sheet takes its look from this style instead of the default bottom sheet theme.
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    object BottomSheetExpander: DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Opens the sheet to its full height rather than its collapsed peek height. The lookup
            // assumes the dialog's standard design_bottom_sheet container exists.
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    interface PriceChangeListener{
        suspend fun onContinue()
        suspend fun onCancel()
    }

    companion object Factory{
        @JvmStatic
        fun newInstance(dataConverter : GoldConverterResponse.Data, dataInquiry : GoldInquiryResponse.Data)
                = DialogChangePriceGold().apply {
            // The fragment framework keeps these arguments, so the data survives when the sheet is
            // recreated.
            arguments = Bundle().apply {
                putSerializable("dataConverter", dataConverter)
                putSerializable("dataInquiry", dataInquiry)
            }
        }
    }
}
