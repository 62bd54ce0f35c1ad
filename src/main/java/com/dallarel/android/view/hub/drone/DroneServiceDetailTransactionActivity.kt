/*
 * Shows one drone-service transaction, loaded by the id passed in the launching intent, and lets
 * the user pay it through PinActivity or message the team on WhatsApp. createViewModel stores the
 * view model in a field, onCreate builds the binding, and initViews then starts the load and wires
 * the listeners, so that field must already be set when initViews runs. Results come back through
 * responseState, which drives the error text, the error dialog and the pull-to-refresh spinner.
 * EventBus is registered in onStart and unregistered in onDestroy, so a
 * ReloadDroneDetailTransactionEvent can reload the screen with another transaction id. Back and Up
 * both go through navigateBack.
 */
package com.dallarel.android.view.hub.drone

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.ContentScrollBinding
import app.event.ReloadDroneDetailTransactionEvent
import app.melsato.detail.DroneTransactionViewModel
import app.util.CustomerServiceDialog
import app.prilafen.parse.HubOutcome
import com.appsee.Appsee
import com.jakewharton.rxbinding2.view.RxView
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseMvvmActivity
import com.dallarel.android.view.general.PinActivity
import com.dallarel.android.view.main.MainActivity
import common.util.prefs.PrefsHelper
import kotlinx.android.synthetic.main.activity_drone_service_detail_transaction.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class DroneServiceDetailTransactionActivity :
        BaseMvvmActivity<DroneTransactionViewModel, ContentScrollBinding>(),
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ContentScrollBinding
    /**
     * Assigned only inside createViewModel; onRefresh, the EventBus handler, initViews and the pay
     * button all read it.
     */
    private lateinit var viewModel: DroneTransactionViewModel

    override fun getLayoutId(): Int = R.layout.activity_drone_service_detail_transaction

    override fun createViewModel(): DroneTransactionViewModel {
        val factory = DroneServiceDetailTransactionViewModelFactory()
        // Passing the activity as owner keeps one view model instance across configuration
        // changes, so the loaded data survives a rotation.
        viewModel = ViewModelProviders.of(
                this,
                factory
        )
                .get(DroneTransactionViewModel::class.java)

        return viewModel
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = createBinding()
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this@DroneServiceDetailTransactionActivity
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                navigateBack()
            }
        }
        // The super result is still returned after navigateBack, so the Up press also reaches the
        // base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // The spinner is cleared at once rather than when the retry finishes; an UnknownResult
        // also clears it later.
        refresh_layout.isRefreshing = false

        // for retry
        viewModel.retry()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ReloadDroneDetailTransactionEvent) {
        // The event's id can differ from the intent's id, so this can switch the screen to another
        // transaction.
        refresh_layout.isRefreshing = false

        viewModel.loadTransaction(
                event.transactionId
        )
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, and registering twice makes EventBus
        // throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    fun navigateBack() {
        // A missing extra becomes an empty string, which falls to the else branch and just
        // finishes.
        val fromPage = intent.getStringExtra("from_which_activity") ?: ""

        when (fromPage) {
            "from_transaction", "from_notification" -> {
                finish()

                // The drone-tab command is saved to prefs before MainActivity starts, so it is
                // already written when MainActivity opens.
                PrefsHelper.putString(
                        this@DroneServiceDetailTransactionActivity,
                        "main_type_command",
                        "open_tab_drone"
                )

                val intent = Intent(this@DroneServiceDetailTransactionActivity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so MainActivity becomes the
                // only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            "from_detail" -> {
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // This sets the activity title, not the action bar's, and leaves it empty so the
            // toolbar shows no text.
            title = ""
            it.elevation = 0f
        }

        // Setup Pull to refresh
        refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        refresh_layout.setOnRefreshListener(this)

        // The id can be null if the extra is missing, and it is passed on unchanged.
        val transactionId = intent.getStringExtra("data_drone_transaction_id")

        viewModel.loadTransaction(transactionId)


        // Setup Listeners
        bindListeners()
    }

    @SuppressLint("CheckResult")
    fun bindListeners() {
        pay_bill_btn.setOnClickListener {
            // Whatever the view model holds at tap time is sent, even if no load has finished yet.
            val data = viewModel.data

            val intent = Intent(this, PinActivity::class.java)

            intent.putExtra("typePinFunction", "drone_service")
            intent.putExtra("data_drone_transaction", data)
            startActivity(intent)
        }

        viewModel.responseState.observe(this, Observer { outcome ->
            when(outcome) {
                is HubOutcome.ResourceResult -> {
                    val errorMessage = outcome.errorRes

                    showErrorDialog(errorMessage)
                }
                is HubOutcome.UnknownResult -> {
                    refresh_layout.isRefreshing = false
                }
                is HubOutcome.CancelledResult -> {
                    error_message_tv.text = outcome.message
                }
                is HubOutcome.PercentResult -> {
                    // percent is used as a string resource id here, not as a number.
                    error_message_tv.text = getString(outcome.percent)
                }
                else -> {}
            }
        })

        // throttleFirst keeps only the first tap in each 500 ms window. For example, taps at 0,
        // 200 and 600 ms open WhatsApp twice. The subscription is not kept, which is why the
        // CheckResult lint is suppressed.
        RxView.clicks(call_team_btn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            CustomerServiceDialog.openWhatsappWithText(
                    "+6281000000000",
                    "Halo tim survey acmepay,\nsaya mau order jasa penyemprotan drone, saya sudah mengisi form di aplikasi.",
                    this
            )
        }
    }
}
