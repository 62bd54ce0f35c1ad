/*
 * Shows a bottom sheet about an inactive pilot that opens fully expanded. Its close and dismiss
 * controls close the sheet, and a contact button opens a customer service dialog as a child
 * fragment. The dialog gets a shared show listener that expands it, and the buttons are wired once
 * the layout has been inflated. One customer service fragment is created per sheet and reused on
 * every contact tap, with its slug passed through its arguments.
 */
package app.core.icon

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.view.cs.CustomerServiceDialogFragment

/**
 * A simple [Fragment] subclass.
 * Use the [InactivePilotDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InactivePilotDialogFragment : BottomSheetDialogFragment() {
    /**
     * This instance lives as long as the sheet, so the isAdded and isShowing checks in
     * showWithSlug look at the same object on every tap.
     */
    private val customerServiceFragment = CustomerServiceDialogFragment.newInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener is one shared object, and it expands the sheet so the whole layout shows
        // instead of stopping at the peek height.
        dialog.setOnShowListener(ExpandOnShowListener.instance)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_info_inactive_pilot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons(view)
    }

    private fun setupButtons(view: View) {
        val buttonClose = view.findViewById<ImageView>(R.id.close_dialog_btn)
        val buttonDismiss = view.findViewById<TextView>(R.id.dismiss_tv)
        val buttonContact = view.findViewById<TextView>(R.id.button_contact_customer_service)

        buttonClose.setOnClickListener {
            dismiss()
        }

        buttonDismiss.setOnClickListener {
            dismiss()
        }

        buttonContact.setOnClickListener {
            showWithSlug("contact-cs")
        }
    }

    private fun showWithSlug(slug: String) {
        // This skips a second show while the dialog is already added or visible, such as after
        // a double tap.
        if (!customerServiceFragment.isAdded && customerServiceFragment.dialog?.isShowing != true) {
            customerServiceFragment.arguments = Bundle().apply {
                putString("slug", slug)
            }

            // showNow adds the dialog at once under childFragmentManager, so it belongs to this
            // sheet and isAdded is already true if a second tap comes quickly.
            customerServiceFragment.showNow(childFragmentManager, "CSDialog")
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment InactivePilotDialogFragment.
         */
        @JvmStatic
        fun newInstance() = InactivePilotDialogFragment()
    }

    private class ExpandOnShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // The sheet view is looked up when the dialog is shown, and the !! makes a missing
            // sheet view throw rather than silently skip the expansion.
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        companion object {
            val instance = ExpandOnShowListener()
        }
    }
}
