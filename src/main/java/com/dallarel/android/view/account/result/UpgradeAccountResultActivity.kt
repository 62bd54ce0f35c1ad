package com.dallarel.android.view.account.result

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.account.upgrade.UpgradeAccountViewModel
import app.account.upgrade.VerifyView
import app.databinding2.OptionsPanelBinding
import app.event.KycEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.main.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the state of the upgrade request (waiting, rejected or verified) and reloads it when a
 * KycEvent arrives from a notification.
 */
class UpgradeAccountResultActivity : AppCompatActivity(), VerifyView {

    private lateinit var binding: OptionsPanelBinding
    private lateinit var viewModel: UpgradeAccountViewModel
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = MyApplication.from(this)
        viewModel = UpgradeAccountViewModel(this, application, application.getComponent())
        viewModel.setValue(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_account_result)
        binding.setViewModel(viewModel)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCancelable(false)
        viewModel.checkUpgradeStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycEvent(event: KycEvent) {
        viewModel.checkUpgradeStatus()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    // The session is no longer valid: the message is shown and closing it signs the user out.
    override fun showMessage(message: String) {
        MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.upgrade_ok)
                .cancelable(false)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    viewModel.logout()
                }
                .show()
    }

    override fun onRetry() {
        startActivity(Intent(this, UpgradeAccountActivity::class.java))
        finish()
    }

    override fun onVerified() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCancel() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun showProgressDialog() {
        if (!progressDialog.isShowing) progressDialog.show()
    }

    override fun dismissProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }
}
