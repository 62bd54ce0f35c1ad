/*
 * Shows a full-screen, untitled error dialog whose title and message come from the "status" and
 * "message" fragment arguments. onCreateDialog builds the window around a placeholder
 * RelativeLayout. DialogFragment then makes the layout inflated in onCreateView the dialog's
 * content. onStart resizes the window and clears its background once the dialog is shown, and
 * onViewCreated fills in the texts and wires both buttons to dismiss.
 */
package app.ui.errordialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallarel.android.R

class ErrorDialogFragment : DialogFragment() {

    var message: String? = ""
    var status: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootLayout = RelativeLayout(activity)
        rootLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        // activity!! throws if the fragment is not attached when the dialog is created.
        val dialog= Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(rootLayout)
        if (dialog.window != null) {
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // These run after super.onStart() has shown the dialog, so the full-screen size and
            // the transparent background apply to the inflated content, and that layout draws its
            // own background.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            message = arguments?.getString("message")
            // A missing or empty argument leaves the text from the layout file in place; the same
            // holds for status below.
            if (!message.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.message_tv).text = message
            }
            status = arguments?.getString("status")
            if (!status.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.title_tv).text = status
            }
        }
        // The retry and close buttons do the same thing here: each only dismisses the dialog.
        view.findViewById<TextView>(R.id.retry_btn).setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
