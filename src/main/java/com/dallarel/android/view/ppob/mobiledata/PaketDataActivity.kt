/*
 * Runs the mobile-data purchase screen. It inflates the layout, creates a PrepaidViewModel with
 * this activity as its callback, and passes the view model's results back into the views. Products
 * arrive through onProductsLoaded into the PulsaAdapter. Tapping a row sends that provider to the
 * view model's confirmation step. Tapping a history entry fills the phone field. Contact-picker
 * results, permission results and destruction are forwarded to the view model, so it must exist
 * before any of those arrive.
 */
package com.dallarel.android.view.ppob.mobiledata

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
import app.databinding2.ActivityPaketDataBinding
import app.cart.view.PpobSelectionListener
import app.history.PhoneHistoryAdapter
import app.melsato.prepaid.PrepaidViewModel
import app.viewmodel.PhoneInputViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data

class PaketDataActivity : BaseActivity(), PhoneInputViewModel.PhoneInputCallback, ClaimCallback,
    PhoneInputViewModel.PermissionHintListener {
    lateinit var viewModel: PrepaidViewModel
    lateinit var binding: ActivityPaketDataBinding
    lateinit var adapter: PulsaAdapter

    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))

        // The binding must be set first, because setupRecyclerView and everything below read views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paket_data)
        setupRecyclerView(binding.pulsaRecyclerView)

        val application =
            MyApplication.from(this)

        val api = application.getComponent()
        val type = intent.getStringExtra("type")
        // The nullable cast means a missing "user" extra passes null to the view model instead of
        // failing here.
        val me = intent.getSerializableExtra("user") as Login.User?
        viewModel =
            PrepaidViewModel(this, this, application, api, type, me, this)
        // The activity implements the callback interfaces handled below, so it is handed to the
        // view model in three constructor positions.
        binding.setViewModel(viewModel)
        if (intent.hasExtra("user")) {
            // A user was passed in: the field can be neither focused nor typed into
            binding.phoneEditText.isFocusable = false
            binding.phoneEditText.inputType = InputType.TYPE_NULL
        }
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setTitle(getString(R.string.paket_data))
        }

        // The clear icon only empties the number field; it does not touch the error text.
        binding.imageView.setOnClickListener { binding.phoneEditText.setText("") }

        binding.phoneTil.setHint("No Hp")
        binding.phoneTil.setError(null)
        binding.phoneEditText.setHint(viewModel.getExampleText())
        binding.phoneEditText.requestFocus()
        // The keyboard request is skipped if the service lookup returns null, and SHOW_IMPLICIT
        // only asks for it rather than forcing it.
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.showSoftInput(binding.phoneEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setupRecyclerView(view: RecyclerView) {
        // The same "type" extra given to the view model also configures the adapter.
        adapter = PulsaAdapter(intent.getStringExtra("type"))
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The listener ignores the item it receives and looks up adapter.providers[index]. The
        // index must therefore refer to the list the adapter currently holds. "data" marks the
        // purchase category.
        adapter.listener = PpobSelectionListener { index, item ->
            viewModel.openConfirmation(
                adapter.providers[index],
                "data"
            )
        }
        // With nested scrolling off, the list scrolls together with its surrounding container
        // instead of on its own.
        ViewCompat.setNestedScrollingEnabled(view, false)
    }

    override fun onProductsLoaded(dataList: List<PpobList.Data.Datappob>) {
        adapter.providers = dataList
    }

    override fun onHistoryLoaded(data: List<Data.History>, type: String?) {
        // Each history delivery builds a fresh adapter, which replaces any earlier one on the
        // horizontal list.
        val adapter = PhoneHistoryAdapter(data)
        binding.historyNumberRv.adapter = adapter
        binding.historyNumberRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        ViewCompat.setNestedScrollingEnabled(binding.historyNumberRv, false)
        adapter.itemClickListener = object : PhoneHistoryAdapter.OnItemClickListener {
            override fun onItemClick(phoneNumber: String) {
                // Passing null clears any error left on the phone field before the picked number
                // is written into it.
                onPhoneInfo(null)
                binding.phoneEditText.setText(phoneNumber)
            }
        }
    }

    override fun onPhoneError(message: String) {
        showDialog(message, "Informasi", getString(R.string.ok), null)
    }

    override fun onPhoneInfo(message: String?) {
        // A null message removes the error; a non-null one shows under the field, and focus
        // returns there either way.
        binding.phoneTil.setError(message)
        binding.phoneEditText.requestFocus()
    }

    override fun showPermissionHint(message: String, title: String) {
        showManualActivationDialog(message, title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the view model with its codes and data unchanged.
        viewModel.onContactPicked(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The view model is disposed before the base teardown runs.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pressing home closes the screen, and the base handler still runs afterwards and supplies
        // the return value.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        viewModel.onPermissionResult(requestCode, permissions, grantResults)
    }

    /** The invalid-key and inactive-account messages: the base's error dialog signs the user out. */
    override fun showError(message: String) {
        showErrorDialog(message)
    }

    override fun onTransactionFailed(msg: String) {
        val builder = MaterialDialog.Builder(this)
        builder.title(R.string.failed)
        builder.content(msg)
        builder.positiveText("Ok")
        // Because the dialog cannot be cancelled, only the Ok button closes it.
        builder.cancelable(false)
        builder.show()
    }
}
