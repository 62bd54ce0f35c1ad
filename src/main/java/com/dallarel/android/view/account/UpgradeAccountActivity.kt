package com.dallarel.android.view.account

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.account.edit.UpgradeAccountUploader
import app.account.verification.UpgradeAccountView
import app.databinding2.DocumentUploadBinding
import app.event.LoginEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.UpgradeAccountInfo
import com.dallarel.android.model.response.UpgradeAccountResponse
import com.dallarel.android.view.account.camera.CameraSignatureActivity
import com.dallarel.android.view.account.camera.UpgradeCameraActivity
import com.dallarel.android.view.account.camera.UpgradeCameraSelfieActivity
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity
import com.dallarel.android.view.account.upgrade.MainFormIdCardActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The upgrade request: three photo steps (ID card with its form, selfie, signature), each taken on
 * its camera screen, then one upload of all three with the ID card data.
 */
class UpgradeAccountActivity : AppCompatActivity(), UpgradeAccountView {

    companion object {
        const val REQUEST_ID_CARD = 2001
        const val REQUEST_ID_CARD_FORM = 2002
        const val REQUEST_SELFIE = 2003
        const val REQUEST_SIGNATURE = 2004
    }

    private lateinit var binding: DocumentUploadBinding
    private lateinit var uploader: UpgradeAccountUploader
    private lateinit var progressDialog: ProgressDialog

    private var idCardPhoto: File? = null
    private var selfiePhoto: File? = null
    private var signaturePhoto: File? = null
    private var info: UpgradeAccountInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_account)
        val application = MyApplication.from(this)
        uploader = UpgradeAccountUploader(this, application, application.getComponent(), this)
        binding.setUploadModel(uploader)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.upgrade_account_title)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCancelable(false)

        binding.idCardPhotoBtn.setOnClickListener { openCamera(UpgradeCameraActivity::class.java, REQUEST_ID_CARD) }
        binding.editIdCardPhotoBtn.setOnClickListener { openCamera(UpgradeCameraActivity::class.java, REQUEST_ID_CARD) }
        binding.selfPhotoBtn.setOnClickListener { openCamera(UpgradeCameraSelfieActivity::class.java, REQUEST_SELFIE) }
        binding.editSelfPhotoBtn.setOnClickListener { openCamera(UpgradeCameraSelfieActivity::class.java, REQUEST_SELFIE) }
        binding.signaturePhotoBtn.setOnClickListener { openCamera(CameraSignatureActivity::class.java, REQUEST_SIGNATURE) }
        binding.editSignaturePhotoBtn.setOnClickListener { openCamera(CameraSignatureActivity::class.java, REQUEST_SIGNATURE) }
        binding.uploadDocumentBtn.setOnClickListener { upload() }
    }

    private fun openCamera(screen: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(this, screen), requestCode)
    }

    private fun upload() {
        val idCard = idCardPhoto
        val selfie = selfiePhoto
        val signature = signaturePhoto
        val data = info
        if (idCard == null || selfie == null || signature == null || data == null) {
            Toast.makeText(this, R.string.upgrade_document_incomplete, Toast.LENGTH_SHORT).show()
            return
        }
        uploader.uploadDocuments(idCard, selfie, signature, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The ID card photo goes on to the form that reads its data; the step is done when the
            // form comes back.
            REQUEST_ID_CARD -> data.getStringExtra("image_path")?.let {
                val intent = Intent(this, MainFormIdCardActivity::class.java)
                intent.putExtra("image", File(it))
                info?.let { previous -> intent.putExtra("data", previous) }
                startActivityForResult(intent, REQUEST_ID_CARD_FORM)
                idCardPhoto = File(it)
            }
            REQUEST_ID_CARD_FORM -> {
                info = data.getSerializableExtra("data") as? UpgradeAccountInfo
                if (info != null) showStep(binding.stepper0Before, binding.stepper0After, binding.stepper0Photo, idCardPhoto)
            }
            REQUEST_SELFIE -> data.getStringExtra("image_path")?.let {
                selfiePhoto = File(it)
                showStep(binding.stepper1Before, binding.stepper1After, binding.stepper1Photo, selfiePhoto)
            }
            REQUEST_SIGNATURE -> data.getStringExtra("image_path")?.let {
                signaturePhoto = File(it)
                showStep(binding.stepper2Before, binding.stepper2After, binding.stepper2Photo, signaturePhoto)
            }
        }
    }

    private fun showStep(before: View, after: View, photo: ImageView, file: File?) {
        before.visibility = View.GONE
        after.visibility = View.VISIBLE
        Glide.with(this)
                .load(file)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(photo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseUpgradeAccountEvent(event: LoginEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun showProgressDialog() {
        if (!progressDialog.isShowing) progressDialog.show()
    }

    override fun dismissProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.uploadDocumentBtn.isEnabled = enabled
    }

    override fun onUpgradeError(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.upgrade_ok)
                .show()
    }

    override fun onUpgradeSuccess(data: UpgradeAccountResponse.Data?) {
        startActivity(Intent(this, UpgradeAccountResultActivity::class.java))
        finish()
    }
}
