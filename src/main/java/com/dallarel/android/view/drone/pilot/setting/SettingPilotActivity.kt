/*
 * A screen for editing a pilot's settings: a name, a keyword, a location, a price and a set of
 * chips for the chosen locations. onCreate binds the layout, exposes viewModel to it and calls
 * setupViews, which registers this activity as viewModel's view and creates the progress dialog.
 * Only then does loadPilotData start the fetch. viewModel answers through the PilotEditView
 * callbacks below (loading, drone info, chips, error, success). Picked locations come back from
 * LocationPilotActivity under the "data" extra. Leaving the screen goes through confirmDiscard,
 * which asks before dropping edits.
 */
package com.dallarel.android.view.drone.pilot.setting

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.dallarel.android.R
import app.databinding2.ActivitySettingPilotBinding
import app.pilot.profile.PilotEditViewModel
import app.event.ZoneEvent
import app.util.ext.showToast
import com.dallarel.android.util.ext.tintDrawable
import com.dallarel.android.view.drone.pilot.location.LocationPilotActivity
import com.dallarel.core.data.entity.drone.Location
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class SettingPilotActivity : AppCompatActivity(), PilotEditViewModel.PilotEditView {

    private val viewModel: PilotEditViewModel by inject()
    private lateinit var binding: ActivitySettingPilotBinding
    /**
     * Request code sent with the location picker and checked again in onActivityResult.
     */
    private val locationRequestCode = 1001
    /**
     * Assigned only in setupViews, so showLoading or hideLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is built from HTML so that the font tag can set its colour.
            title =
                Html.fromHtml("<font color=\"#298434\">Pengaturan Pilot</font>")
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@SettingPilotActivity, R.color.white)))

            // The indicator is set even when the drawable is missing
            ContextCompat.getDrawable(this@SettingPilotActivity, R.drawable.ic_left_arrow)?.also {
                it.tintDrawable(ContextCompat.getColor(this@SettingPilotActivity, R.color.colorPrimary))
            }.let {
                setHomeAsUpIndicator(it)
            }
        }
    }

    /**
     * Must run before loadPilotData, because that method calls showLoading on the progress dialog
     * created here.
     */
    private fun setupViews() {
        setupActionBar()
        attachPresenter()

        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        binding.container.setOnClickListener {
            // Passes the current selection under "data" so the picker can start from it; the
            // result returns through onActivityResult.
            startActivityForResult(Intent(this, LocationPilotActivity::class.java).apply {
                putExtra("data", viewModel.selectedLocations)
            }, locationRequestCode)
        }

        binding.applyButton.setOnClickListener {

            // The four fields map in order to name, keyword, location and price; confirmDiscard
            // reads them the same way, so both places must change together.
            val name = binding.etFullName.text.toString().trim()
            val keyword = binding.etMerk.text.toString().trim()
            val location = binding.etType.text.toString().trim()
            val price = binding.etAlternativePhone.text.toString().trim()

            // Only the name is required. For example, an input of "   " trims to empty, shows a
            // toast and nothing is submitted.
            if (name.isEmpty()) {
                showToast(this@SettingPilotActivity, getString(R.string.empty_fullname))
                return@setOnClickListener
            }
            viewModel.submitUpdate(this, name, keyword, location, price)
        }

        binding.swRefresh.setOnRefreshListener {
            loadPilotData()
        }
    }

    private fun loadPilotData() {
        // Stops the swipe spinner at once, since the modal progress dialog shows the loading state
        // instead.
        binding.swRefresh.isRefreshing = false
        showLoading("loading")
        viewModel.fetchPilot(this)

    }


    private fun attachPresenter() {
        // The chip area starts hidden, with the empty text shown, until addLocation adds the first
        // chip.
        showEmptyState()
        viewModel.view = this
    }

    override fun clearLocationList() {
        binding.chipLocation.removeAllViews()
        showEmptyState()
    }

    private fun showEmptyState() {
        binding.tvEmpty.visibility = View.VISIBLE
        binding.chipLocation.visibility = View.GONE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or a missing intent leaves the current selection as it is.
        if (requestCode == locationRequestCode && resultCode == RESULT_OK && data != null) {
            val locations = data.getSerializableExtra("data") as HashMap<String, Location>
            viewModel.updateLocations(locations)
        }
    }


    /**
     * Back presses are routed through confirmDiscard, which finishes straight away when nothing
     * has changed.
     */
    override fun onBackPressed() {
        confirmDiscard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_pilot)
        // Layout expressions reach viewModel as filterState; with a lifecycle owner set, bound
        // observable data refreshes while the activity is active.
        binding.filterState = viewModel
        binding.lifecycleOwner = this
        setupViews()
        loadPilotData()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home arrow asks for the same discard confirmation as the back button.
        if (item?.itemId == android.R.id.home)
            confirmDiscard()
        return super.onOptionsItemSelected(item!!)
    }

    private fun showLocationChips() {
        binding.tvEmpty.visibility = View.GONE
        binding.chipLocation.visibility = View.VISIBLE
    }

    private fun confirmDiscard() {

        val name = binding.etFullName.text.toString().trim()
        val keyword = binding.etMerk.text.toString().trim()
        val location = binding.etType.text.toString().trim()
        val price = binding.etAlternativePhone.text.toString().trim()

        // hasChanges gets the trimmed current values; if it reports no difference, the screen
        // closes without a dialog.
        if (!viewModel.hasChanges(name, keyword, location, price)) {
            finish()
            return
        }

        // The positive button dismisses and finishes; the negative one only dismisses, so editing
        // can go on.
        MaterialDialog.Builder(this).apply {
            title("Batalkan perubahan?")
            content("Semua perubahan tidak akan tersimpan")
            positiveText("Oke")
            onPositive { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            negativeText("Batal")
            onNegative(DismissListener)
            show()
        }
    }

    override fun hideLoading() {
        // The isShowing check lets showError, showSuccess and showDroneInfo call this even when no
        // dialog is open.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * A null argument keeps the field's existing text rather than clearing it.
     */
    override fun showDroneInfo(merk: String?, jenis: String?) {
        hideLoading()
        binding.swRefresh.isRefreshing = false
        if (merk != null) {
            binding.etMerk.setText(merk)
        }

        if (jenis != null) {
            binding.etType.setText(jenis)
        }
    }

    override fun showError(msg: String) {
        binding.swRefresh.isRefreshing = false
        hideLoading()
        // The snackbar is recoloured: a vermillion background, with white text set through its
        // snackbar_text view.
        val snackbar = Snackbar.make(binding.coordinator, msg, Snackbar.LENGTH_SHORT)
        snackbar.view.run {
            setBackgroundColor(ContextCompat.getColor(this@SettingPilotActivity, R.color.vermillion))
            findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
        }
        snackbar
            .show()
    }

    override fun showErrorResId(msgRes: Int) {
        showError(getString(msgRes))
    }

    override fun showSuccess(msg: String) {
        binding.swRefresh.isRefreshing = false
        hideLoading()
        val confirmDialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton("OK") { dialog, _ ->
                finish()
            }.create()
        // The dialog is shown before getButton, because the AlertDialog has no buttons until it is
        // shown.
        confirmDialog.show()

        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).run {
            setTextColor(ContextCompat.getColor(this@SettingPilotActivity, R.color.tree_green))
            setBackgroundColor(ContextCompat.getColor(this@SettingPilotActivity, android.R.color.transparent))
        }

        // The ZoneEvent is posted as soon as the dialog appears, before the user taps OK.
        EventBus.getDefault().post(ZoneEvent())
    }

    override fun showLoading(msg: String) {
        progressDialog.setMessage(msg)
        progressDialog.show()
    }

    /**
     * Each call adds one chip; this method does not check for duplicates.
     */
    override fun addLocation(text: String) {
        showLocationChips()
        val chip = Chip(this)
        chip.text = text
        chip.setChipIconTintResource(R.color.chip_Tint)
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        binding.chipLocation.addView(chip)
        // Removes the location from viewModel by the chip's text, then its view. The empty state
        // follows childCount: closing the only chip leaves a count of 0, so the empty text
        // returns.
        chip.setOnCloseIconClickListener {
            viewModel.removeLocation(chip.text.toString())
            binding.chipLocation.removeView(chip)

            if (binding.chipLocation.childCount == 0) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.chipLocation.visibility = View.GONE
            } else {
                binding.tvEmpty.visibility = View.GONE
                binding.chipLocation.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A shared callback with no state, used for the negative button; it only dismisses the dialog.
     */
    private object DismissListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

}
