/*
 * Runs the phone credit top-up screen. setupViews wires a product list whose taps send the chosen
 * product to PpobViewModel.openConfirmation. It then builds that view model from the "type" extra
 * and an optional "user" extra, and locks the number field when a user is given. The view model
 * reports back through onProductsLoaded, which refills the product list, and onHistoryLoaded,
 * which shows a horizontal row of past numbers that fill the field when tapped. The phone, error
 * and failure callbacks also report back, and contact-picker and permission results are passed to
 * the view model unfiltered.
 */
package com.dallarel.android.view.ppob.pulsa

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ClaimCallback
import app.adapter.PulsaAdapter
import app.databinding2.TextInputFormBinding
import app.cart.view.PpobSelectionListener
import app.history.PhoneHistoryAdapter
import app.viewmodel.PhoneInputViewModel
import app.viewmodel.PpobViewModel

import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data

class PulsaActivity : BaseActivity(), PhoneInputViewModel.PhoneInputCallback, ClaimCallback, PhoneInputViewModel.PermissionHintListener {
    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        val mIntent = Intent(this, PulsaActivity::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pulsa)
        // The list is set up before viewModel is assigned; its click listener only reads viewModel
        // when tapped, which happens after setupViews has finished.
        setupRecyclerView(binding.pulsaRecyclerView)

        val app = MyApplication.from(this)
        // The same "type" extra is also passed to PulsaAdapter in setupRecyclerView, and a missing
        // "user" extra gives null here.
        viewModel = PpobViewModel(this, this, app, app.getDataComponent(), intent.getStringExtra("type"),
            intent.getSerializableExtra("user") as Login.User?,
            this)
        binding.viewModel = viewModel
        // With a given user the number field is not editable by typing or from the phone book
        if (intent.hasExtra("user")) {
            binding.phoneEditText.isFocusable = false
            binding.phoneEditText.inputType = InputType.TYPE_NULL
            binding.phoneBookImage.isEnabled = false
        }
        val actionBar = supportActionBar
        actionBar?.let {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.pulsa)
        }
        binding.phoneEditText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.phoneEditText, InputMethodManager.SHOW_IMPLICIT)

        // Tapping the logo clears the number typed so far.
        binding.logoImage.setOnClickListener {
            binding.phoneEditText.setText("")
        }
        binding.phoneTil.hint = "No Hp"
        // Starts with no error shown, and onPhoneInfo sets one later.
        binding.phoneTil.error = null
        binding.phoneEditText.hint = viewModel.getExampleText()
    }

    lateinit var binding: TextInputFormBinding
    lateinit var adapter: PulsaAdapter

    lateinit var viewModel: PpobViewModel

    fun setupRecyclerView(view: RecyclerView) {
        adapter = PulsaAdapter(intent.getStringExtra("type"))
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.setListener(object : PpobSelectionListener {
            override fun onPpobSelected(pos: Int, item: PpobList.Data.Datappob?) {
                // Looks the product up by position in the adapter's current providers list rather
                // than using the item passed in, so pos must index that list.
                viewModel.openConfirmation(adapter.providers[pos], "pulsa")
            }
        })
        ViewCompat.setNestedScrollingEnabled(view, false) // disable scrolling
    }

    override fun onHistoryLoaded(data: List<Data.History>, owner: String?) {
        // A fresh history adapter is made on every load, and this local shadows the product
        // adapter field.
        val adapter = PhoneHistoryAdapter(data)
        binding.historyNumberRv.adapter = adapter
        binding.historyNumberRv.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        ViewCompat.setNestedScrollingEnabled(binding.historyNumberRv, false) // disable scrolling
        adapter.itemClickListener = object : PhoneHistoryAdapter.OnItemClickListener {
            override fun onItemClick(phoneNumber: String) {
                binding.phoneEditText.setText(phoneNumber)
            }
        }
    }

    override fun onProductsLoaded(dataList: List<PpobList.Data.Datappob>) {
        // Each load replaces the whole product list rather than adding to it.
        adapter.providers = dataList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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

    override fun onPhoneInfo(msisdn: String?) {
        // The message is set as the field's error text, and null clears the error.
        binding.phoneTil.error = msisdn
        binding.phoneEditText.requestFocus()
    }

    override fun onPhoneError(message: String) {
        // Shown with the title "Informasi" and only a positive button.
        showDialog(message, "Informasi", getString(R.string.ok), null)
    }

    /** The invalid-key and inactive-account messages: the base's error dialog signs the user out. */
    override fun showError(message: String) {
        showErrorDialog(message)
    }

    /**
     * Uses the same non-cancelable failure dialog as the other screens, so the user must tap Ok to
     * close it.
     */
    override fun onTransactionFailed(msg: String) {
        MaterialDialog.Builder(this).apply {
            title(R.string.failed)
            content(msg)
            positiveText("Ok")
            cancelable(false)
            show()
        }
    }

    override fun showPermissionHint(message: String, title: String) {
        showManualActivationDialog(message, title)
    }
}
