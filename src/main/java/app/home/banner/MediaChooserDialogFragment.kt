/*
 * Bottom-sheet dialog that offers camera or gallery as a media source. The hosting context must
 * implement OnFragmentMenuListener, which onAttach checks. Each choice button dismisses the sheet
 * and then calls the matching listener method, while the close icon only dismisses. onCreateDialog
 * attaches a show listener that expands the sheet fully, getTheme supplies the dialog style, and
 * newInstance stores two strings in the arguments bundle.
 */
package app.home.banner

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R

/**
 * A simple [Fragment] subclass.
 * Use the [MediaChooserDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MediaChooserDialogFragment
    : BottomSheetDialogFragment() {


    // Set in onAttach from the host context; calls go through ?. so a null listener is skipped.
    private var menuListener: OnFragmentMenuListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException, not at the first tap.
        if (context is OnFragmentMenuListener) {
            menuListener = context
        } else {
            throw RuntimeException(
                context
                    .toString() + " must implement OnFragmentMenuListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(
            R.layout.fragment_media_chooser_dialog,
            container,
            false
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cameraBtn = view.findViewById<LinearLayout>(R.id.camera_btn)
        val galleryBtn = view.findViewById<LinearLayout>(R.id.gallery_btn)
        val closeView = view.findViewById<ImageView>(R.id.close_view)
        cameraBtn.setOnClickListener {
            // dismiss runs before the callback, so the host reacts while the sheet is already
            // closing; the gallery button follows the same order.
            dismiss()
            menuListener?.onCameraSelected()
        }
        galleryBtn.setOnClickListener {
            dismiss()
            menuListener?.onGallerySelected()
        }
        closeView.setOnClickListener {
            dismiss()
        }
    }

    // Opens the bottom sheet fully expanded once the dialog is shown
    private object BottomSheetShowListener :
        DialogInterface.OnShowListener {
        /**
         * The object keeps no state, so one shared instance can serve every dialog; if the
         * Material design_bottom_sheet container is not found, the sheet keeps its default state.
         */
        override fun onShow(dialog: DialogInterface?) {
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(
                    bottomSheet
                )
                // STATE_EXPANDED opens the sheet at full height instead of stopping at its peek
                // height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    // Read when the dialog is created, so the sheet takes its look from BottomSheetDialogTheme.
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
    interface OnFragmentMenuListener{
        fun onCameraSelected()
        fun onGallerySelected()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MediaChooserDialogFragment.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String
        )
                : MediaChooserDialogFragment
        {
            val fragment =
                MediaChooserDialogFragment()
            // Values go into the arguments Bundle, which the framework keeps when it recreates the
            // fragment.
            val args = Bundle()
            args.putString(
                ARG_PARAM1,
                param1
            )
            args.putString(
                ARG_PARAM2,
                param2
            )
            fragment.arguments = args
            return fragment
        }
    }
}
