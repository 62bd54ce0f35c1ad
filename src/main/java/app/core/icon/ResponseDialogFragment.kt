/*
 * Shows a result bottom sheet with an optional title, an optional description and an icon for a
 * failed, successful or in-progress state, and reports when the user closes it. The host context
 * must implement OnCloseResponseDialogListener, which is checked on attach and cleared on detach.
 * Values are read from the arguments in onCreate, the dialog content is built from them in
 * onCreateDialog, and onStart expands the sheet through the stored behavior. Both the OK button
 * and the back key dismiss the sheet and then notify the listener.
 */
package app.core.icon

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.core.util.IconState
import app.util.view.toGone
import app.util.view.toVisible

/**
 * A simple [Fragment] subclass.
 * Use the [ResponseDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ResponseDialogFragment : BottomSheetDialogFragment() {
    /**
     * These are public and settable, but onCreate overwrites title, description and iconState
     * whenever arguments are present, falling back to empty strings and Failed for missing keys.
     */
    var title: String = ""
    var description: String = ""
    var iconState = IconState.Failed

    private var listener: OnCloseResponseDialogListener? = null

    private lateinit var mBehavior: BottomSheetBehavior<FrameLayout>

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnCloseResponseDialogListener -> listener = context
            else -> throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            title = arguments!!.getString("title") ?: ""
            description = arguments!!.getString("description") ?: ""
            description = arguments!!.getString("description") ?: ""
            iconState = (arguments!!.getSerializable("icon_type") ?: IconState.Failed) as IconState
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        @SuppressLint("InflateParams")
        val view = View.inflate(requireContext(), R.layout.fragment_response_dialog, null)

        val rootLayout = view.findViewById<LinearLayout>(R.id.root_layout)
        // The root is inflated without a parent, so its layout params may be null, and the
        // full-screen height is set only when they exist.
        val layoutParams = rootLayout.layoutParams
        if (layoutParams != null) {
            layoutParams.height = getScreenHeight()
        }
        rootLayout.layoutParams = layoutParams

        dialog.setContentView(view)
        // The behavior is first taken from the content's parent so that onStart can expand it, and
        // the show listener replaces it with the design_bottom_sheet view's behavior when that
        // view is found.
        mBehavior = BottomSheetBehavior.from(view.parent as FrameLayout)

        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                this.mBehavior = BottomSheetBehavior.from(bottomSheet)
            }
        }

        view.findViewById<TextView>(R.id.ok_btn).setOnClickListener {
            dismiss()
            listener?.onCloseResponseDialog()
        }

        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val descriptionTv = view.findViewById<TextView>(R.id.description_tv)

        // An empty title or description hides its view entirely rather than leaving a blank line.
        if (title.isEmpty()) {
            titleTv.toGone()
        } else {
            titleTv.toVisible()
            titleTv.text = title
        }

        if (description.isEmpty()) {
            descriptionTv.toGone()
        } else {
            descriptionTv.toVisible()
            descriptionTv.text = description
        }

        view.findViewById<ImageView>(R.id.icon_iv).run {
            setImageResource(
                    when (iconState) {
                        IconState.Failed -> R.drawable.ic_big_alert
                        IconState.Success -> R.drawable.ic_big_checkmark
                        IconState.Process -> R.drawable.ic_big_process
                    }
            )
        }

        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // This is set in onResume, when the dialog exists. Only the back key is consumed,
        // returning true so the default back handling does not also run, and all other keys fall
        // through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                listener?.onCloseResponseDialog()
                true
            } else {
                false
            }
        }
    }

    interface OnCloseResponseDialogListener {
        fun onCloseResponseDialog()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ResponseDialogFragment.
         */
        @JvmStatic
        fun newInstance(): ResponseDialogFragment {
            return ResponseDialogFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Expanding on every start keeps the sheet fully open, for example when it becomes visible
        // again after the app returns to the foreground.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme
}
