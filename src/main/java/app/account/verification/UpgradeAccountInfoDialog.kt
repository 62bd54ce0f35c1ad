/*
 * Shows a bottom sheet guide that leads the user into account verification. The layout is inflated
 * in onCreateView, and the click listeners are attached in onViewCreated, once the view exists.
 * The upgrade button closes the sheet and then chooses a screen from the stored "status_upgrade"
 * preference: the result screen if a status is stored, otherwise the upgrade screen. The close
 * button only dismisses the sheet.
 */
package app.account.verification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity
import common.android.util.ActivityUtil
import kotlin.jvm.JvmStatic

/***
 * Dialog Guide persiapan verifikasi
 */
class UpgradeAccountInfoDialog : BottomSheetDialogFragment() {
    companion object {
        val TAG = "UpgradeAccountInfoDialog"

        @JvmStatic
        fun newInstance(): UpgradeAccountInfoDialog {
            // Gives the fragment an empty arguments Bundle, so arguments is never null.
            val args = Bundle()
            val fragment = UpgradeAccountInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_upgrade_account_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners calls requireView, so it has to run from here or later, never before the
        // view is created.
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.upgrade_account_btn).setOnClickListener {
            dismiss()

            // Any non-empty stored status opens the result screen. A null or empty value opens the
            // upgrade screen.
            val statusUpgrade: String? = ActivityUtil.getStringPreference(context, "status_upgrade")
            // The result request goes through the parent fragment when there is one, so the result
            // with AccountFragment.upgradeRequestCode reaches that fragment rather than this
            // dismissed dialog.
            if (statusUpgrade != null && statusUpgrade.isNotEmpty()) {
                (parentFragment ?: this).startActivityForResult(
                    Intent(activity, UpgradeAccountResultActivity::class.java),
                    AccountFragment.upgradeRequestCode
                )
            } else {
                startActivity(Intent(activity, UpgradeAccountActivity::class.java))
            }


        }
        requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener { view ->
            dismiss()

        }
    }
}
