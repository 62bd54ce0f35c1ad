/*
 * Activity screen that confirms a payment. It builds an AgroTransactionViewModel through its
 * nested factory, hands it the launching intent, and renders the view model's live data into the
 * bound layout, a product list and a blocking progress dialog. Outcome events drive the UI: Idle
 * shows the progress dialog, the error outcomes and Empty dismiss it, and Detailed opens the
 * result screen. An EventBus subscription, registered in onStart and removed in onDestroy, lets an
 * InsuranceEvent close the screen. Back, the close icon and the cancel button all go through one
 * confirmation dialog before the view model cancels the transaction.
 */
package com.dallarel.android.view.telsarix.confirmation

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ConfirmPaymentBinding
import app.event.InsuranceEvent
import app.telsarix.screenstate.AgroTransactionViewModel
import app.telsarix.screenstate.ConfirmationOrderAdapter
import app.prilafen.parse.Outcome

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.R
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.general.resultstate.ResultStateActivity
import com.dallarel.android.view.main.LoginActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmPaymentTelsaRixActivity : AppCompatActivity() {
    private lateinit var binding: ConfirmPaymentBinding
    private lateinit var viewModel: AgroTransactionViewModel
    lateinit var progressDialog: ProgressDialog
    val productsAdapter = ConfirmationOrderAdapter()

    /**
     * Back never finishes the activity directly; it asks for confirmation first.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseAgroConfirationEvent(event : InsuranceEvent) {
        // Runs on the main thread whenever any InsuranceEvent is posted while this activity is
        // registered.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_payment_agro_product)
        viewModel = ViewModelProviders.of(this,
            ViewModelFactory()
        )[AgroTransactionViewModel::class.java]
        binding.viewModel = viewModel
        // The view model reads the intent before any observer is attached; LiveData still delivers
        // the latest value once the observers start.
        viewModel.handleIntent(intent)
        // Must run before observeViewModel, because the events observer reads the lateinit
        // progressDialog and would throw if it were not yet assigned.
        setupProgressDialog()
        observeViewModel()
        setupClickListeners()
        setupRecyclerView()
    }

    override fun onDestroy() {
        // Pending requests are cleared before the bus unregistration and the super call.
        viewModel.clearRequests()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to the foreground, but unregistering only
        // happens in onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun observeViewModel() {
        viewModel.transactionLive.observe(this, Observer { viewModel.bindTransaction(it) })
        viewModel.details.observe(this, Observer { productsAdapter.setData(it) })
        // The error may be a string resource id or literal text; values of any other type are
        // ignored.
        viewModel.errorMessageLive.observe(this, Observer {
            when (it) {
                is Int -> viewModel.statusText.set(getString(it))
                is String -> viewModel.statusText.set(it)
            }
        })
        viewModel.events.observe(this, Observer {
            when (it) {
                is Outcome.CodeError -> {
                    // Each terminal outcome checks isShowing, so dismissing is skipped when no
                    // dialog is up.
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    Toast.makeText(this, it.code, Toast.LENGTH_SHORT).show()
                }
                is Outcome.Text -> {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    Toast.makeText(this, it.text, Toast.LENGTH_SHORT).show()
                }
                is Outcome.ResourceError -> {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    showErrorDialog(it.errorText)
                }
                is Outcome.Idle -> {
                    // Idle is treated as the loading state.
                    if (!progressDialog.isShowing) progressDialog.show()
                }
                is Outcome.Empty -> {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                }
                is Outcome.Detailed -> {
                    // Opens the result screen with the outcome's message, status and type under
                    // these three keys; this activity stays open until an InsuranceEvent or
                    // another path closes it.
                    val intent = Intent(this, ResultStateActivity::class.java)
                    intent.putExtra("result_message", it.message)
                    intent.putExtra("result_type", it.status)
                    intent.putExtra("type_transaction",it.type)
                    startActivity(intent)
                }
                else -> {}
            }
        })
    }

    fun setupClickListeners() {
        findViewById<ImageView>(R.id.close_btn).setOnClickListener { showCancelDialog() }
        findViewById<TextView>(R.id.confirmation_btn).setOnClickListener { viewModel.payTransaction() }
        findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener { showCancelDialog() }
        // Retry reloads the data from the same launching intent.
        findViewById<TextView>(R.id.error_button_tv).setOnClickListener { viewModel.loadFromIntent(intent) }
    }

    fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.products_rv).adapter = productsAdapter
        findViewById<RecyclerView>(R.id.products_rv).layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so the list scrolls together with its enclosing scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.products_rv), false)
    }

    fun setupProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        // Non-cancelable, so the user cannot dismiss it while a request runs.
        progressDialog.setCancelable(false)
    }

    private fun showCancelDialog() {
        AlertDialog.Builder(this)
            .setTitle("Batalkan Pembelian")
            .setMessage("Anda akan membatalkan proses pembelian.")
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                // The dialog is dismissed first, then the view model is asked to cancel.
                viewModel.cancelTransaction()
            }
            .setNegativeButton(R.string.batal, DismissClickListener)
            .show()
    }

    // Shows the failure message, then clears the session and returns to the login screen.
    private fun showErrorDialog(s: String) {
        val builder = MaterialDialog.Builder(this)
        builder.title(R.string.failed)
        builder.content(s)
        builder.positiveText("Ok")
        builder.onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                dialog.dismiss()
                // The repository is reset before navigating; the NEW_TASK and CLEAR_TASK flags
                // remove this task's activities, so back cannot return here.
                viewModel.resetRepository()
                val intent = Intent(this@ConfirmPaymentTelsaRixActivity, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        })
        // With cancel disabled, the only way out is the Ok button and its logout path.
        builder.cancelable(false)
        builder.show()
    }

    /**
     * A single stateless listener whose only action is dismissing the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    class ViewModelFactory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            // Ignores aClass and always builds an AgroTransactionViewModel, so the unchecked cast
            // only holds when that class is requested, as onCreate does.
            return AgroTransactionViewModel(InjectorUtils.provideAgroRepository()) as T
        }

    }
}
