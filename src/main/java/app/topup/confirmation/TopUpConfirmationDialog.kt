/*
 * Shows a bottom sheet that asks the user to confirm a top-up and reports a positive answer to the
 * hosting context. The host must implement ConfirmationListener, which onAttach checks; onDetach
 * drops the reference again. onCreateDialog installs SheetShowListener so the sheet opens fully
 * expanded. onViewCreated wires the three buttons, and only the pay button calls back.
 */
package app.topup.confirmation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R

class TopUpConfirmationDialog : BottomSheetDialogFragment() {

    /**
     * Host callback set in onAttach and cleared in onDetach; it is null outside that window, so
     * calls go through ?.
     */
    private var listener: ConfirmationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfirmationListener) {
            listener = context
        } else {
            // Fails at attach time when the host cannot receive the confirmation, instead of
            // letting a pay tap go unreported.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_top_up_confirmation_dialog, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payBtn = view.findViewById<TextView>(R.id.pay_btn)
        val laterBtn = view.findViewById<TextView>(R.id.later_btn)
        val closeBtn = view.findViewById<ImageView>(R.id.close_btn)

        // Dismisses first, then notifies the host; the later and close buttons only dismiss and
        // never call onConfirm.
        payBtn.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }

        laterBtn.setOnClickListener {
            dismiss()
        }

        closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface ConfirmationListener {
        fun onConfirm()
    }

    object SheetShowListener : DialogInterface.OnShowListener {

        /**
         * Finds the sheet's container by the Material design_bottom_sheet id and sets its
         * behaviour to STATE_EXPANDED; if the view is not found, the sheet keeps its default
         * state.
         */
        override fun onShow(di: DialogInterface?) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TopUpConfirmationDialog()
    }
}
