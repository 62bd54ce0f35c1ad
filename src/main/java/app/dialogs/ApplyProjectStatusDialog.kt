/*
 * Shows a status bottom sheet that opens fully expanded and, when OK is tapped, dismisses itself
 * and tells its host through CloseListener. The listener is resolved in onAttach and cleared in
 * onDetach, so onClose only reaches a host while the fragment is attached.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R

class ApplyProjectStatusDialog : BottomSheetDialogFragment() {

    private var listener: CloseListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment, else the hosting context; whichever is chosen must
        // implement CloseListener or this cast throws ClassCastException.
        listener = (this.parentFragment ?: context) as CloseListener
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding on show keeps the sheet from resting at its collapsed peek height.
        dialog.setOnShowListener(ExpandOnShowListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_status_apply_project, container, false)
        return view
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context == null) return
        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            this.dismiss()
            // The host is notified after dismissal has been requested.
            listener?.onClose()
        }
    }

    companion object Factory {
        fun newInstance(): ApplyProjectStatusDialog {
            val dialog = ApplyProjectStatusDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dropping the reference stops callbacks into a host the fragment has left.
        listener = null
        super.onDetach()
    }

    /**
     * Holds no state, so this single object can serve every dialog; it works only on the
     * DialogInterface it receives.
     */
    object ExpandOnShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val bottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet content; if it is
            // not found the state is left unchanged.
            val frameLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (frameLayout != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(frameLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    interface CloseListener {
        fun onClose()
    }

}
