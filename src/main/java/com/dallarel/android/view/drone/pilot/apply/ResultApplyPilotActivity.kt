/*
 * Shows the status of a pilot application loaded by id through a data-bound
 * ResultApplyPilotViewModel. The title text works as a button: on the Error layout it retries, and
 * otherwise it closes the screen. While registered with EventBus, a
 * ReloadDroneDetailTransactionEvent reloads the screen with the event's id.
 */
package com.dallarel.android.view.drone.pilot.apply

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.ResultApplyPilotBinding
import app.event.ReloadDroneDetailTransactionEvent
import com.appsee.Appsee
import com.dallarel.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class ResultApplyPilotActivity : AppCompatActivity() {

    private lateinit var binding: ResultApplyPilotBinding
    private val viewModel: ResultApplyPilotViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result_apply_pilot)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        Appsee.start(getString(R.string.api_key_appsee))

        // The "data_id" extra may be null and is passed on as is.
        val id = intent.getStringExtra("data_id")
        viewModel.loadApplyPilot(id)

        binding.titleText.setOnClickListener {
            if (viewModel.layoutType == ResultApplyPilotViewModel.Companion.LayoutType.Error) {
                viewModel.retry()
            } else {
                finish()
            }
        }
    }

    /**
     * Unregistering happens only here, so events are still received while the activity is stopped
     * but not yet destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs the reload on the UI thread. The event's transactionId replaces the id
     * the screen was opened with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ReloadDroneDetailTransactionEvent) {
        viewModel.loadApplyPilot(event.transactionId)
    }

    /**
     * onStart runs on every return to the foreground, and EventBus throws on a second
     * registration, hence the isRegistered check.
     */
    public override fun onStart() {
        super.onStart()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }
}
