/*
 * Runs the Telkom bill inquiry screen. setupViews inflates the form, builds an InquiryViewModel
 * and binds it. It sets the activity as the view model's value, so results come back through the
 * ProviderTransactionView callbacks, then calls initData. initData asks for the msisdn and
 * recipient_no histories and reads the selected product from the "data" extra. Failures open a
 * non-cancelable dialog, while a successful inquiry opens ConfirmationMainActivity with the
 * inquiry data, customer number and that product; the view model is disposed in onDestroy.
 */
package com.dallarel.android.view.ppob.product.telkom.main

import android.content.Intent
import android.view.MenuItem
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import app.databinding2.AutoCompleteFormBinding
import app.util.AppUtils
import app.melsato.provider.view.InquiryViewModel
import app.melsato.provider.view.ProviderTransactionView

import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity

class TelkomActivity : BaseActivity(), ProviderTransactionView {
    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        // The binding has to exist before the view model is bound to it, and initData at the end
        // relies on viewModel, so these steps must keep their order; reading either lateinit field
        // before it is assigned throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_telkom)
        val app = MyApplication.from(this)
        viewModel = InquiryViewModel(this, app, app.getDataComponent())
        binding.item = viewModel
        viewModel.value = this
        val actionBar = supportActionBar
        actionBar?.let {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = getString(R.string.telkom)
        }

        initData()
    }

    lateinit var binding: AutoCompleteFormBinding
    lateinit var viewModel: InquiryViewModel

    /**
     * Picks the field by numberType: "msisdn" fills the origin field's suggestions and
     * "recipient_no" the destination's, while any other value leaves both fields untouched.
     */
    override fun showHistory(data: List<Data.History>, numberType: String) {
        val adapter = ArrayAdapter<Data.History>(this, android.R.layout.select_dialog_item, data)
        when (numberType) {
            "msisdn" -> {
                binding.originField.setAdapter(adapter)
            }
            "recipient_no" -> {
                binding.destinationField.setAdapter(adapter)
            }
        }
    }

    override fun showMessageRes(messageRes: Int) {
        MaterialDialog.Builder(this).apply {
            title(R.string.failed)
            content(getString(messageRes))
            positiveText("Ok")
            cancelable(false)
            show()
        }
    }

    override fun showStatusRes(statusRes: Int) {
        MaterialDialog.Builder(this).apply {
            title(R.string.failed)
            content(getString(statusRes))
            positiveText("Ok")
            cancelable(false)
            show()
        }
    }

    fun initData() {
        viewModel.loadTransactionHistory("msisdn", "telkom")
        viewModel.loadTransactionHistory("recipient_no", "telkom")

        // A missing "data" extra gives null here, and an extra of another type makes the cast
        // throw.
        viewModel.selectedSku = intent.getSerializableExtra("data") as PpobList.Data.Datappob?
    }

    /**
     * Only hides the soft keyboard; no progress view is changed here.
     */
    override fun hideProgress() {
        AppUtils.hideKeyboard(this@TelkomActivity)
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, and the item still goes on to the base handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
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
        val intent = Intent(this, ConfirmationMainActivity::class.java)
        intent.putExtra("type", "type_transaction")
        intent.putExtra("typePayment", "telkom")
        // Falls back to an empty string when any link of data, translate or customer_number is
        // null, so the "noPelanggan" extra is never null.
        val customerNumber = (if (inquiry.data?.translate?.customer_number != null) inquiry.data?.translate?.customer_number else "") as String
        intent.putExtra("noPelanggan", customerNumber)
        intent.putExtra("inquiry", inquiry.data)
        intent.putExtra("data", viewModel.selectedSku)
        startActivity(intent)
    }
}
