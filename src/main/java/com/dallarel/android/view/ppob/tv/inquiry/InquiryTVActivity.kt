/*
 * Runs the TV postpaid inquiry screen for the product passed in the "data_ppob" extra, using a
 * TvInquiryViewModel that reports back through the InquiryResultView callbacks this activity
 * implements. onCreate wires the binding, view model, action bar and progress dialog, then calls
 * initData to request number history and load the brand logo. The view model's answers arrive as
 * showHistoryList calls, which fill one of the two autocomplete inputs, and as success or failure
 * callbacks. Success hands the inquiry data to ConfirmationMainActivity, and failure shows a
 * dialog the user must dismiss.
 */
package com.dallarel.android.view.ppob.tv.inquiry

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityInquiryTvBinding
import app.melsato.inquiry.TvInquiryViewModel
import app.melsato.productlist.InquiryResultView
import com.bumptech.glide.Glide
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity

class InquiryTVActivity : AppCompatActivity(), InquiryResultView {

    lateinit var binding: ActivityInquiryTvBinding
    lateinit var viewModel: TvInquiryViewModel
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_tv)
        val myApp = MyApplication.from(this)
        val api = myApp.getComponent()
        // The nullable cast leaves data null when the extra is absent, but a value of another type
        // throws ClassCastException here.
        val data = intent.getSerializableExtra("data_ppob") as PpobList.Data.Datappob?
        viewModel = TvInquiryViewModel(myApp, api, data, this)
        binding.setViewModel(viewModel)
        viewModel.value = this
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = getString(R.string.tv_cable)
        }
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCancelable(false)
        // Runs after progressDialog is assigned, so a showProgressDialog callback made while
        // loading finds the lateinit field set instead of throwing.
        initData()
    }

    fun initData() {
        // The two number-type keys must match the branches in showHistoryList, or the returned
        // history is dropped.
        viewModel.loadHistory("msisdn", "tvpost")
        viewModel.loadHistory("recipient_no", "tvpost")
        // The icon arrives as an Int resource id, which Glide loads directly.
        loadLogo(viewModel.getBrandIcon())
    }

    fun loadLogo(id: Int) {
        // Glide.with(this) ties the request to this activity's lifecycle, so it stops when the
        // screen is destroyed.
        Glide.with(this).load(id).into(binding.iconView)
    }


    override fun onDestroy() {
        // The view model is disposed before super.onDestroy, while the activity is still valid.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onTransactionSuccess(value: Inquiry) {
        val intent = Intent(this, ConfirmationMainActivity::class.java)
        intent.putExtra("type", "type_transaction")
        intent.putExtra("typePayment", "tvpost")
        // Both non-null assertions throw if the inquiry comes back without data or without its
        // translate section.
        intent.putExtra("noPelanggan", value.data!!.translate!!.customer_number)
        intent.putExtra("inquiry", value.data)
        startActivity(intent)
    }

    override fun onTransactionFailed(value: Inquiry) {
        val materialDialog = MaterialDialog.Builder(this)
        materialDialog.title(R.string.failed)
        // A null message shows an empty dialog body rather than failing.
        materialDialog.content(value.message ?: "")
        materialDialog.positiveText("Ok")
        materialDialog.cancelable(false)
        materialDialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgressDialog() {
        // The isShowing check makes repeated calls harmless, so nested loads do not stack dialogs.
        if(!progressDialog.isShowing)
            progressDialog.show()
    }

    override fun hideProgressDialog() {
        if(progressDialog.isShowing)
            progressDialog.dismiss()
    }

    override fun showErrorMessage(message: String) {
    }

    override fun showProductList(dataList: MutableList<PpobList.Data.Datappob>) {
    }

    override fun showHistoryList(data: MutableList<Data.History>, numberType: String) {
        // ArrayAdapter shows each Data.History through its toString().
        val historyAdapter = ArrayAdapter(
            this,
            android.R.layout.select_dialog_item,
            data
        )
        // Any numberType other than these two is ignored, and no input gets an adapter.
        when(numberType) {
            "msisdn" -> {
                binding.firstInput.setAdapter(historyAdapter)
            }
            "recipient_no" -> {
                binding.secondInput.setAdapter(historyAdapter)
            }
        }
    }

    /**
     * This is the same dialog as the Inquiry overload, used when only a text message is available.
     */
    override fun onTransactionFailed(value: String) {
        val materialDialog = MaterialDialog.Builder(this)
        materialDialog.title(R.string.failed)
        materialDialog.content(value)
        materialDialog.positiveText("Ok")
        materialDialog.cancelable(false)
        materialDialog.show()
    }
}
