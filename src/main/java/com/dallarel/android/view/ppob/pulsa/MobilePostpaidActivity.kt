/*
 * Runs the postpaid mobile bill inquiry screen. setupViews binds a PhoneCheckViewModel that gets
 * the activity as its callback for both listener interfaces, labels the customer number field and
 * opens the keyboard on it. Contact-picker and permission results are handed straight to the view
 * model. It reports back through showHistory, the loading hooks, the message and failure dialogs
 * and onTransactionSuccess. A successful inquiry opens ConfirmationMainActivity with the customer
 * number, the inquiry data and the operator detected from that number.
 */
package com.dallarel.android.view.ppob.pulsa

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import app.databinding2.ActivityMobilePostpaidBinding
import app.util.AppUtils
import app.viewmodel.PhoneCheckViewModel
import app.viewmodel.PhoneInputViewModel

import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity

class MobilePostpaidActivity : BaseActivity(), PhoneCheckViewModel.PhoneCheckListener, PhoneInputViewModel.PermissionHintListener {
    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_postpaid)
        val app = MyApplication.from(this)
        // The activity is passed three times, and it implements both listener interfaces the view
        // model calls back through.
        viewModel = PhoneCheckViewModel(app, app.getDataComponent(), this, this, this)
        binding.viewModel = viewModel
        val actionBar = supportActionBar
        actionBar?.let {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = getString(R.string.seluler_pascabayar)
        }
        // The layout's floating label gets fixed text, while the input's own hint shows the view
        // model's example number.
        binding.customerNoTil.hint = "No Pelanggan"
        binding.customerNoEt.hint = viewModel.getExampleLabel()
        // Focus is requested first so the implicit show-keyboard request has a focused field to
        // target; if the input service is missing, the keyboard request is skipped.
        binding.customerNoEt.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.customerNoEt, InputMethodManager.SHOW_IMPLICIT)
    }

    lateinit var viewModel: PhoneCheckViewModel

    lateinit var binding: ActivityMobilePostpaidBinding

    override fun showHistory(data: List<Data.History>) {
        val adapter = ArrayAdapter<Data.History>(
            this,
            android.R.layout.select_dialog_item,
            data
        )
        // Replaces the field's suggestion list with the new history each time one is delivered.
        binding.customerNoEt.setAdapter(adapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its requestCode, goes to the view model unfiltered.
        viewModel.onContactPicked(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        viewModel.onPermissionResult(requestCode, permissions, grantResults)
    }

    override fun showPermissionHint(message: String, title: String) {
        showManualActivationDialog(message, title)
    }

    override fun onTransactionFailed(inquiry: Inquiry) {
        MaterialDialog.Builder(this).apply {
            title(R.string.failed)
            content(inquiry.message!!)
            positiveText("Ok")
            cancelable(false)
            show()
        }
    }

    override fun onTransactionSuccess(inquiry: Inquiry) {
        // Unlike the Telkom screen there is no fallback here: data, translate and customer_number
        // must all be non-null, or the !! throws before any intent is built.
        val operator = AppUtils.detectOperator(inquiry.data!!.translate!!.customer_number!!)
        val intent = Intent(this, ConfirmationMainActivity::class.java)
        intent.putExtra("type", "type_transaction")
        intent.putExtra("typePayment", "mobilepostpaid")
        intent.putExtra(
            "noPelanggan",
            inquiry.data!!.translate!!.customer_number
        )
        intent.putExtra("inquiry", inquiry.data)
        intent.putExtra("operator", operator)
        startActivity(intent)
    }

    /**
     * Loading maps onto the base activity's progress dialog, and hideLoading dismisses it.
     */
    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /** The invalid-key and inactive-account messages: the base's error dialog signs the user out. */
    override fun showMessage(message: String) {
        showErrorDialog(message)
    }

    override fun onTransactionFailed(value: String) {
        MaterialDialog.Builder(this).apply {
            title(R.string.failed)
            content(value)
            positiveText("Ok")
            cancelable(false)
            show()
        }
    }
}
