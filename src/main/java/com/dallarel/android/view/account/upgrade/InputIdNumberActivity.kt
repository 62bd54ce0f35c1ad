/*
 * Collects a full name and an ID number next to a preview of an ID card photo, checks them, and
 * returns them to the calling activity. onCreate reads the "image", "nik" and "fullname" extras,
 * pre-fills the fields and loads the photo with Glide with caching turned off. The save button
 * checks the name and then the number, and only when both pass does it set RESULT_OK with
 * "id_number" and "full_name" and finish. A result for request 3001 carries a new image path,
 * which is compressed behind the progress dialog and then shown. Between onStart and onStop the
 * activity is registered on EventBus, so a LoginEvent closes it.
 */
package com.dallarel.android.view.account.upgrade

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity

import app.event.LoginEvent
import app.util.ImageCompressTask

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey

import common.util.prefs.PrefsHelper

import com.dallarel.android.R

import org.greenrobot.eventbus.Subscribe

import java.io.File

import kotlinx.android.synthetic.main.activity_input_id_number.*

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class InputIdNumberActivity : AppCompatActivity() {

    /**
     * Path taken from the result of request 3001, and replaced on every such result.
     */
    private var imagePath: String? = null
    /**
     * Set only inside onSuccess, after compression has completed.
     */
    private var photoFile: File? = null
    /**
     * Created in initProgressDialog during onCreate, so calling showProgressDialog or
     * dismissProgressDialog before that throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Runs on the main thread while the activity is registered. It finishes without calling
     * setResult, so the caller receives RESULT_CANCELED.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseUpgradeAccountEvent(event: LoginEvent) {
        finish()
    }

    fun fillIdNumber(nik: String) {
        // An empty value leaves whatever text the field already holds.
        if (nik.isEmpty()) return
        id_number_et.setText(nik)
    }

    fun fillFullName(name: String) {
        if (name.isEmpty()) {
            // With no name passed in, falls back to the "Name" value stored through PrefsHelper.
            full_name_et.setText(PrefsHelper.getString(this, "Name"))
        } else {
            full_name_et.setText(name)
        }
    }

    override fun onBackPressed(){
        // Finishes without a result, so the caller sees RESULT_CANCELED, the same as pressing the
        // close button.
        finish()
    }

    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }


    fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        // Not cancelable, so back cannot close it while an image is being compressed.
        progressDialog.setCancelable(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 3001 with RESULT_OK is handled here, and every other result goes to super.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            imagePath = data?.getStringExtra("image_path")
            // A null or empty path stops here, and the current preview is kept.
            if (TextUtils.isEmpty(imagePath)) {
                return
            }
            // The dialog opened in onStart is the one closed in onFinish, and onSuccess reloads
            // the preview from the compressed file.
            ImageCompressTask(imagePath, object : ImageCompressTask.CompressCallback {
                override fun onStart() {
                    showProgressDialog()
                }

                override fun onSuccess() {
                    photoFile = File(imagePath)
                    // If the file is missing after compression, the preview is left unchanged.
                    if (!photoFile!!.exists()) {
                        return
                    }
                    // The time-based signature, with the disk and memory caches both skipped,
                    // makes Glide read the file again even when a new image is written to the same
                    // path.
                    Glide.with(this@InputIdNumberActivity)
                            .load(photoFile)
                            .transform(RoundedCorners(12))
                            .signature(ObjectKey(System.currentTimeMillis().toString()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(id_card_photo_iv)
                }

                override fun onFailure() {

                }

                override fun onFinish() {
                    dismissProgressDialog()
                }
            }).execute()
        } else super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_id_number)
        // Callers must pass a File under "image", because the cast throws if the extra is missing
        // or has another type.
        val files = this.intent.getSerializableExtra("image") as File
        this.intent.getIntExtra("orientation", 0)
        val nik = this.intent.getStringExtra("nik")
        val fullname = this.intent.getStringExtra("fullname")
        fillIdNumber(nik)
        fillFullName(fullname)
        // Must run before any later show or dismiss call, because progressDialog is lateinit.
        initProgressDialog()
        Glide.with(this)
                .load(files)
                .transform(RoundedCorners(12))
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(id_card_photo_iv)
        full_name_et.requestFocus()
        full_name_til.error = null
        id_number_til.error = null

        //check and save id number

        save_id_number_btn.setOnClickListener {
            val fullname = full_name_et.text.toString().trim()

            if (fullname.isEmpty()){
                full_name_til.error = "Nama tidak boleh kosong"
                full_name_et.requestFocus()
                return@setOnClickListener
            }else{
                full_name_til.error = null
            }

            if (fullname.length < 3) {
                full_name_til.error = getString(R.string.error_fullname_less)
                full_name_et.requestFocus()
                return@setOnClickListener
            } else {
                full_name_til.error = null
            }

            val idNumberStr = id_number_et.text.toString().trim()
            if (idNumberStr.isEmpty()) {
                id_number_til.error = "NIK tidak boleh kosong"
                id_number_et.requestFocus()
                return@setOnClickListener
            }
            if (idNumberStr.length < 12) {
                id_number_til.error = getString(R.string.error_less_id_number)
                id_number_et.requestFocus()
                return@setOnClickListener
            } else {
                id_number_til.error = null
            }
            // The caller must read the keys "id_number" and "full_name" exactly as written here.
            val intent = Intent()
            intent.putExtra("id_number", idNumberStr)
            intent.putExtra("full_name", fullname)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }

        close_btn_activity.setOnClickListener {
            finish()
        }


        full_name_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // This live check uses the untrimmed text, unlike the save button. For example,
                // "ab " shows no error here but is rejected on save.
                full_name_til.error = if (s.length < 3) {
                    getString(R.string.error_fullname_less)
                } else {
                    null
                }
            }
        })

        id_number_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The threshold of 12 matches the check on save, but here the length is measured
                // before trimming.
                id_number_til.error = if (s.length < 12) {
                    getString(R.string.error_less_id_number)
                } else {
                    null
                }
            }
        })
    }


    override fun onStart() {
        super.onStart()
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistered on every stop, so a LoginEvent posted while the activity is in the
        // background does not reach it.
        EventBus.getDefault().unregister(this)
    }

    fun showProgressDialog() {
        // The guard keeps repeated onStart callbacks from showing the dialog again.
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }
}
