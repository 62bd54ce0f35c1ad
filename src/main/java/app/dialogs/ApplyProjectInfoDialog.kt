/*
 * Shows a static informational bottom sheet whose OK and close buttons both just dismiss it. It
 * uses the app's bottom sheet theme, adds a translucent status bar on KitKat and newer, reads no
 * arguments and reports nothing back to its host.
 */
package app.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R

class ApplyProjectInfoDialog : BottomSheetDialogFragment() {

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The translucent status flag is only applied from KitKat on, so older versions keep the
        // default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_info_apply_project, container, false)
        return view
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skips wiring the buttons when the fragment has no context.
        if (context == null) return
        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener { this.dismiss() }
        requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener { this.dismiss() }
    }

    companion object Factory {
        fun newInstance(): ApplyProjectInfoDialog {
            val dialog = ApplyProjectInfoDialog()
            // Sets an empty arguments bundle; nothing in this class reads it.
            dialog.arguments = Bundle()
            return dialog
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

}
