/*
 * Shows one image from a File extra full screen and lets the user ask to delete it through a
 * confirmation bottom sheet. The sheet's message depends on the ImageType extra. Confirming
 * returns RESULT_OK with no data, and any other exit leaves the result unset. Every exit goes
 * through closeActivity for the same slide-down animation.
 */
package com.dallarel.android.view.drone.pilot.apply

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.appsee.Appsee
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallarel.android.R
import com.dallarel.core.util.ImageType
import kotlinx.android.synthetic.main.activity_preview_image_apply_pilot.*
import kotlinx.android.synthetic.main.layout_delete_image_apply_pilot.view.*
import java.io.File

class PreviewImageApplyPilotActivity : AppCompatActivity() {

    private lateinit var actionDialog: BottomSheetDialog

    /**
     * overridePendingTransition is called after finish so the closing uses the stay and slide_down
     * animations.
     */
    fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * One toggle both opens and closes the sheet; every dialog button calls it to dismiss.
     */
    fun toggleActionDialog() {
        if (actionDialog.isShowing) {
            actionDialog.dismiss()
        } else {
            actionDialog.show()
        }
    }

    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image_apply_pilot)
        Appsee.start(getString(R.string.api_key_appsee))

        // Both casts throw if the extra is missing or of another type, so callers must put a File
        // under "data" and an ImageType under "data_type".
        val source = intent.getSerializableExtra("data") as File
        intent.getIntExtra("data_position", 0)
        val type = intent.getSerializableExtra("data_type") as ImageType

        actionDialog = BottomSheetDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.layout_delete_image_apply_pilot, null)
        actionDialog.setContentView(dialogView)

        // The when covers all three ImageType values, so a new value would need its own message
        // here.
        dialogView.messageTv.text = when (type) {
            ImageType.Drone -> getString(R.string.message_delete_drone_photo)
            ImageType.Certificate -> getString(R.string.message_delete_certificate_photo)
            ImageType.Project -> getString(R.string.message_delete_project_photo)
        }

        Glide.with(this)
            .load(source)
            .into(media_iv)

        delete_btn.setOnClickListener {
            toggleActionDialog()
        }

        // The sheet is dismissed before finishing. RESULT_OK is the only signal that deletion was
        // confirmed.
        dialogView.action_delete_btn?.setOnClickListener {
            toggleActionDialog()
            setResult(RESULT_OK)
            closeActivity()
        }

        // Cancelling only closes the sheet, and the activity stays open.
        dialogView.cancel_btn?.setOnClickListener {
            toggleActionDialog()
        }

        dialogView.dismiss_btn?.setOnClickListener {
            toggleActionDialog()
        }

        // Closing without confirming leaves the default RESULT_CANCELED.
        close_btn.setOnClickListener {
            closeActivity()
        }
    }
}
