/*
 * Submits notes to apply for a single job whose id arrives as an intent extra, and closes at once
 * if the id is missing. setupViews, the BaseActivity hook, binds the layout to the injected submit
 * view model and shows an info dialog. It also observes two streams. The submit result drives a
 * progress dialog, an error toast or a non-cancelable status dialog, and the notes text enables
 * and recolors the send button. Closing the status dialog writes a command to preferences and
 * restarts MainActivity in a cleared task. Back and the up arrow ask for confirmation when input
 * is present.
 */
package com.dallarel.android.view.drone.job.apply

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import app.databinding2.EditTextBinding
import app.util.ext.showToast
import com.dallarel.android.util.ext.tintDrawable
import app.dialogs.ApplyProjectInfoDialog
import app.drone.job.submit.JobSubmitViewModel
import app.dialogs.ApplyProjectStatusDialog
import com.dallarel.android.view.main.MainActivity
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.UiState
import kotlinx.android.synthetic.main.activity_apply_job.*
import org.koin.android.ext.android.inject
import common.util.prefs.PrefsHelper

class ApplyProjectActivity : BaseActivity(), ApplyProjectStatusDialog.CloseListener {

    private val viewModel: JobSubmitViewModel by inject()
    private lateinit var binding: EditTextBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_job)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // A missing extra casts to null, and the activity finishes before any click handler,
        // dialog or observer is set up.
        val jobId = intent.getSerializableExtra("job_id") as String?
        if (jobId == null) {
            finish()
            return
        }

        viewModel.checkJobId(jobId)
        btn_send.setOnClickListener {
            // Notes are trimmed, so whitespace-only input counts as empty and shows a toast
            // instead of submitting.
            val notes = notes_et.text.toString().trim()
            if (notes.isEmpty()) {
                showToast(this, getString(R.string.error_empty_notes))
                return@setOnClickListener
            }
            viewModel.submitJob(notes, jobId)
        }

        showInfoDialog()

        // An ErrorState dismisses the progress dialog and toasts its resolved message. A
        // DataLoadedState dismisses it and opens the status dialog, whose close leads to onClose.
        // Any other state does nothing.
        viewModel.getSubmitResult().observe(this, Observer<UiState> {
            when (it) {
                FailedState.instance -> showProgressDialog()
                is ErrorState -> {
                    dismissProgressDialog()
                    showToast(this, it.resolveMessage(this))
                }
                is DataLoadedState<*> -> {
                    dismissProgressDialog()
                    showStatusDialog()
                }
            }
        })

        viewModel.getNotes().observe(this, Observer {
            // Null or empty notes disable the button and give it a cloudy_blue background.
            // Otherwise it gets the green selector. This check does not trim, so three spaces
            // enable the button, yet the click handler trims them to empty and shows the toast.
            val isEnable = it != null && it.isNotEmpty()
            binding.btnSend.isEnabled = isEnable
            if (isEnable) {
                binding.btnSend.background =
                    AppCompatResources.getDrawable(this, R.drawable.selector_tree_green)
            } else {
                binding.btnSend.background = AppCompatResources.getDrawable(this, R.color.cloudy_blue)
            }
        })
    }

    override fun onBackPressed() {
        confirmLeave()
    }

    /**
     * Writes "open_history_pilot" under "main_type_command", then starts MainActivity with
     * NEW_TASK and CLEAR_TASK, so the task is cleared before MainActivity starts in it.
     */
    override fun onClose() {
        finish()
        PrefsHelper.putString(
            this,
            "main_type_command",
            "open_history_pilot"
        )

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The up arrow goes through the same confirmation as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            confirmLeave()
        }
        return super.onOptionsItemSelected(item!!)
    }

    /**
     * Styling in onResume reapplies the close icon and white background each time the activity
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupActionBar()
    }

    private fun showInfoDialog() {
        ApplyProjectInfoDialog.Factory.newInstance().show(
            supportFragmentManager,
            "InfoApplyProjectDialog"
        )
    }

    private fun showStatusDialog() {
        val dialog: DialogFragment = ApplyProjectStatusDialog.Factory.newInstance()
        // Because it is not cancelable, back or an outside tap cannot dismiss the dialog, and the
        // user leaves through its own close path.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "StatusApplyProjectDialog")
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = ""
            it.elevation = 0f
            it.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this, R.color.white))
            )

            // The close icon replaces the default up arrow and is tinted with colorPrimary before
            // it is set.
            val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close)

            upArrow?.let { drawable ->
                drawable.tintDrawable(ContextCompat.getColor(this, R.color.colorPrimary))
            }
            it.setHomeAsUpIndicator(upArrow)
        }
    }

    private fun confirmLeave() {
        // Only non-blank input after trimming opens the discard confirmation; otherwise the
        // activity finishes straight away.
        val inputEditText = binding.inputEditText.text.toString().trim()
        if (inputEditText.isNotEmpty()) {
            MaterialDialog.Builder(this)
                .title("Batalkan input alasan")
                .content("Semua inputan tidak akan tersimpan")
                .positiveText("Oke")
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // The positive button discards the input and closes the activity, while the
                    // negative one only dismisses the dialog.
                    finish()
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .negativeText("Batal")
                .show()
        } else {
            finish()
        }
    }

}
