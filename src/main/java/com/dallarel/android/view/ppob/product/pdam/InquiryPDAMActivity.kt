/*
 * Shows the screen for entering the customer and recipient numbers of a PDAM payment for the
 * provider passed in the "data_ppob" extra. It binds the layout to a PdamPaymentViewModel built
 * from the application, its component, that provider and this activity. The view model then
 * reports back through the TransactionView callbacks: history fills the autocomplete inputs,
 * progress toggles a blocking dialog, failures open a dialog, and success moves on to
 * ConfirmationMainActivity.
 */
package com.dallarel.android.view.ppob.product.pdam

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.databinding2.ActivityInquiryPdamBinding
import app.melsato.pdam.PdamPaymentViewModel
import app.payment.view.TransactionView

import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity

class InquiryPDAMActivity : AppCompatActivity(), TransactionView {

    lateinit var binding: ActivityInquiryPdamBinding
    lateinit var viewModel: PdamPaymentViewModel
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Appsee.start(getString(R.string.api_key_appsee))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_pdam)
        val myApplication = MyApplication.from(this)
        val api = myApplication.getComponent()
        // If the extra is absent, the nullable cast yields null and that null goes to the view
        // model; an extra of another type throws ClassCastException here.
        val providers = intent.getSerializableExtra("data_ppob") as PpobList.Data.Datappob?
        viewModel = PdamPaymentViewModel(myApplication, api, providers, this)
        binding.setValue(viewModel)
        viewModel.setValue(this)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.title = getString(R.string.title_activity_inquiry_pdam)

        // Built before initData so the lateinit field is set before any history load can reach
        // showProgressDialog; otherwise that call would throw
        // UninitializedPropertyAccessException.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
        }

        initData()
    }
    private fun initData() {
        // Two requests, one per number type. The type string comes back as numberType in
        // showHistory, which routes each result to its own input.
        viewModel.loadTransactionHistory("msisdn", "pdam")
        viewModel.loadTransactionHistory("recipient_no", "pdam")
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        // Home finishes the activity and still falls through to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun showHistory(data: List<Data.History>, numberType: String) {
        val adapter = ArrayAdapter<Data.History>(
                this,
                android.R.layout.select_dialog_item,
                data )
        // Any numberType other than these two is dropped without attaching an adapter.
        if (numberType == "msisdn") {
            binding.msisdnInput.setAdapter(adapter)
        } else if (numberType == "recipient_no") {
            binding.recipientNoInput.setAdapter(adapter)
        }
    }

    override fun showProgressDialog() {
        // The isShowing guards turn repeated show or hide calls into no-ops.
        if (!progressDialog.isShowing) progressDialog.show()
    }

    override fun hideProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun onTransactionFailed(value: String) {
        MaterialDialog.Builder(this)
                .title(R.string.failed)
                .content(value)
                .positiveText("Ok")
                .cancelable(false)
                .show()
    }

    override fun onTransactionFailed(value: Inquiry) {
        MaterialDialog.Builder(this)
                .title(R.string.failed)
                .content(value.message ?: "")
                .positiveText("Ok")
                .cancelable(false)
                .show()
    }

    override fun onTransactionSuccess(value: Inquiry) {
        val intent = Intent(this, ConfirmationMainActivity::class.java)
        intent.putExtra("type", "type_transaction")
        intent.putExtra("typePayment", "pdam")
        // The !! operators throw NullPointerException when data or translate is null, so a success
        // callback must carry both.
        intent.putExtra("noPelanggan", value.data!!.translate!!.customer_number)
        intent.putExtra("inquiry", value.data)
        startActivity(intent)
    }

    override fun showMessage(message: String) {
    }

    override fun showProviders(dataList: List<PpobList.Data.Datappob>) {
    }
}
