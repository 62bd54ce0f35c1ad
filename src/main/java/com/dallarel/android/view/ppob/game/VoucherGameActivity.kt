/*
 * Shows game voucher brands and their nominals, and hands user actions to
 * PpobGameVoucherViewModel. setupViews builds the view model from the app component, the optional
 * "user" extra and the required "type" extra, and registers this activity as its listener. It then
 * asks for past transactions and prepares the list. Results come back through the callbacks:
 * products go to VoucherGameAdapter, history fills the search field's suggestions, and errors go
 * either into the list or to the base class's dialogs.
 */
package com.dallarel.android.view.ppob.game

import android.content.Intent
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VoucherGameAdapter
import app.databinding2.ListScreenBinding
import app.util.AppUtils
import app.viewmodel.PhoneInputViewModel
import app.viewmodel.PpobGameVoucherViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data

class VoucherGameActivity : BaseActivity(), PpobGameVoucherViewModel.DataListener, VoucherGameAdapter.SelectionListener,
    PhoneInputViewModel.PhoneInputCallback, PhoneInputViewModel.PermissionHintListener {
    lateinit var binding: ListScreenBinding
    lateinit var viewModel: PpobGameVoucherViewModel
    lateinit var adapter: VoucherGameAdapter

    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voucher_game)
        val application = MyApplication.from(this)

        val api = application.getComponent()
        val user = intent.getSerializableExtra("user") as Login.User?
        val type = intent.getStringExtra("type")!!
        viewModel = PpobGameVoucherViewModel(api, application, this, user, type, this)
        viewModel.setListeners(this, this)
        binding.viewModel = viewModel

        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            setTitle(R.string.game_voucher)
        }

        // The answer arrives through onHistoryLoaded, which fills the search field's suggestions.
        viewModel.loadTransactionHistory("msisdn", "gamevoucher")

        val recycler = binding.voucherRv
        setupRecycler(recycler)
    }

    override fun setTitle(titleId: Int) {
        val actionBar = supportActionBar
        actionBar?.setTitle(titleId)
    }

    /**
     * Assigns the lateinit adapter that showProducts and showErrorDialog write to, so this must
     * run before those callbacks use it. Nested scrolling is off so the list scrolls with its
     * parent.
     */
    fun setupRecycler(recycler: RecyclerView) {
        recycler.layoutManager = LinearLayoutManager(this)
        adapter = VoucherGameAdapter()
        recycler.adapter = adapter
        adapter.setListener(this)
        ViewCompat.setNestedScrollingEnabled(recycler, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onContactPicked(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        viewModel.onPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Back goes only to viewModel.onBackClick and super is not called, so whether the screen
     * closes depends on that method.
     */
    override fun onBackPressed() {
        viewModel.onBackClick()
    }

    /**
     * Cancels the view model's requests before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.cancelRequests()
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow gets the same handling as the back key, and the base result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> viewModel.onBackClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProducts(data: List<PpobList.Data>, selectedIndex: Int) {
        adapter.setData(data, selectedIndex)
    }

    override fun onProductsLoaded(products: List<PpobList.Data.Datappob>) {
    }

    /**
     * Overrides the base dialog, so these messages appear inside the list through the adapter
     * instead of in a popup.
     */
    override fun showErrorDialog(message: String) {
        adapter.setErrorMessage(message)
    }

    override fun onPhoneInfo(message: String?) {

    }

    override fun onPhoneError(message: String) {

        showDialog(message, "Informasi", getString(R.string.ok), null)
    }

    /**
     * ArrayAdapter shows each History through its toString; the type argument is not used.
     */
    override fun onHistoryLoaded(data: List<Data.History>, type: String?) {
        val adapter = ArrayAdapter<Data.History>(this, android.R.layout.select_dialog_item, data)
        binding.searchInput.setAdapter(adapter)
    }

    override fun showMessageResource(resourceId: Int) {
        val message = getString(resourceId)
        showErrorDialog(message)
    }

    override fun showPermissionHint(message: String, title: String) {
        showManualActivationDialog(message, title)
    }

    /**
     * index must be valid for brands. The header icon and title follow the chosen brand's name.
     */
    override fun onBrandSelected(brands: List<PpobList.Data>, index: Int) {
        viewModel.onBrandSelected(brands, index)
        binding.iconView.setImageResource(AppUtils.getGameVoucherLogo(brands[index].brand))
        binding.titleVoucherBrand.text = brands[index].brand
    }

    /**
     * The invalid-key and inactive-account messages go to the base's error dialog, which signs the
     * user out, not to the list's message.
     */
    override fun showError(message: String) {
        super.showErrorDialog(message)
    }

    /**
     * The dialog can't be cancelled, so the user must press Ok to dismiss it.
     */
    override fun onTransactionFailed(msg: String) {
        MaterialDialog.Builder(this)
            .title(R.string.failed)
            .content(msg)
            .positiveText("Ok")
            .cancelable(false)
            .show()
    }

    /**
     * Picking a nominal records it and moves on at once, as if the next button were pressed with
     * no view.
     */
    override fun onNominalSelected(brands: List<PpobList.Data>, brandIndex: Int, nominalIndex: Int) {
        viewModel.setSelectedSkuIndex(nominalIndex)
        viewModel.onNextButtonClick(null)
    }
}
