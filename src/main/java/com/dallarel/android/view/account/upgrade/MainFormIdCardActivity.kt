/*
 * Shows a data-bound ID card form next to a photo preview and acts as MainFormIdCardViewModel's
 * FormCallback. The view model drives the UI back through checkGender, showDob, onError, onExit
 * and onSubmit. onCreate creates the view model, binds it, sets the activity as listener, sets a
 * default gender and only then lets the view model read the intent. The gender radio group and the
 * date picker write into the view model. Back and the home arrow both go through viewModel.onBack,
 * and a submit returns UpgradeAccountInfo under "data" with RESULT_OK.
 */
package com.dallarel.android.view.account.upgrade

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding2.IdCardFormBinding
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.dallarel.android.R
import com.dallarel.android.model.UpgradeAccountInfo

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_main_form_id_card.*

class MainFormIdCardActivity : AppCompatActivity(), MainFormIdCardViewModel.FormCallback {

    // Holds the last picked date and seeds the picker. It starts at the current date.
    val calendar: Calendar = Calendar.getInstance()
    private lateinit var binding: IdCardFormBinding
    private lateinit var viewModel: MainFormIdCardViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = MainFormIdCardViewModel(applicationContext)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_form_id_card)
        binding.idCardViewModel = viewModel
        // The listener is set before loadFromIntent, so callbacks made while the intent is loaded
        // reach this activity.
        viewModel.listener = this


        // Callers must pass a File under "image", because the cast throws otherwise.
        val files = this.intent.getSerializableExtra("image") as File
        this.intent.getIntExtra("orientation", 0)
        setupActionBar()
        Glide.with(this)
                .load(files)
                .transform(RoundedCorners(12))
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.photoView)

        // Any checked id other than radio_men maps to "Perempuan". The listener is registered
        // before check, so the default selection also reaches setGender.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_men) {
                viewModel.setGender("Laki-Laki")
            } else {
                viewModel.setGender("Perempuan")
            }
        }
        // No button is checked yet, so this fires the listener and sets "Laki-Laki" as the
        // default.
        radioGroup.check(R.id.radio_men)

        date_layout.setOnClickListener { showDatePickerDialog() }

        val newIntent = intent
        // Runs after the default gender is set, so values loaded from the intent can replace it
        // through checkGender.
        viewModel.loadFromIntent(newIntent)
    }


    override fun checkGender(checkedId: Int) {
        // Checking the id fires the radio group listener, which writes the gender back into the
        // view model.
        radioGroup.check(checkedId)
    }

    fun setupActionBar() {

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(applicationContext, R.color.white)))
            supportActionBar?.elevation = 0f
            supportActionBar?.setTitle("Isi Data")
            val upArrow = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_arrow_back_primary_24dp)
            // Tints the back arrow; SRC_ATOP keeps the arrow's shape and replaces its color.
            upArrow?.setColorFilter(ContextCompat.getColor(applicationContext, R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
    }

    override fun onExit() {
        MaterialDialog.Builder(this).apply {
            title("Peringatan")
            content("Data yang tersimpan akan dihapus, teruskan?")
            positiveText("Ok")
            // Only the positive button closes the screen, and the negative button just dismisses
            // the dialog.
            onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()
                closeActivity()
            })
            negativeText("Batal")
            onNegative(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()
            })
            show()
        }

    }

    fun closeActivity() {
        finish()
    }

    override fun onBackPressed() {
        // Back does not finish directly; the view model decides, which can lead to onExit.
        viewModel.onBack()
    }

    override fun onError(msg: String) {
        val snackbar = Snackbar.make(cl_parent, msg, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        // Colors the snackbar red with white text so validation messages stand apart from normal
        // snackbars.
        sbView.setBackgroundColor(resources.getColor(R.color.vermillion))
        textView.setTextColor(Color.WHITE)
        snackbar.show()
    }


    private fun showDatePickerDialog() {

        // monthOfYear is zero-based, as in Calendar. Picking 5 March 2000 gives month 2, and the
        // value stored in dob becomes "2000-03-05". The label uses "dd MMMM yyyy" with the
        // Indonesian locale.
        DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val newDate = Calendar.getInstance()
            newDate.set(year, monthOfYear, dayOfMonth)
            val dateFormatter = SimpleDateFormat("dd MMMM yyyy", AppUtils.getIndonesianLocale())
            val targetFormatter = SimpleDateFormat("yyyy-MM-dd", AppUtils.getIndonesianLocale())
            val date = dateFormatter.format(newDate.time)
            showDob(date)
            val targetDate = targetFormatter.format(newDate.time)
            viewModel.dob = targetDate
            // Remembered so that reopening the picker starts from the chosen date.
            calendar.set(year, monthOfYear, dayOfMonth)

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // The home arrow follows the same path as the back key, and super still runs
            // afterwards.
            viewModel.onBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showDob(text: String) {
        date_tv.text = text
    }

    override fun onSubmit(data: UpgradeAccountInfo) {
        val intent = Intent()
        // The caller reads the result under "data". putExtra needs UpgradeAccountInfo to be
        // Serializable or Parcelable.
        intent.putExtra("data", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
