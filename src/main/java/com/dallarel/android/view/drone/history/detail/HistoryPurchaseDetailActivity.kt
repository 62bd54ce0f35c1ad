/*
 * Shows the details of one purchase, bound to an injected view model and identified by the order
 * id passed in the "data_id" extra. onCreate inflates and binds the layout, then loadDetail asks
 * the view model for that order. Click handling is set up only when that id is present. The bottom
 * layout's presenter sends its three callbacks to base-class helpers for print preview, sharing
 * the content view and opening a receipt. EventBus registration in onStart, removed in onDestroy,
 * lets a detail reload event call viewModel.retry.
 */
package com.dallarel.android.view.drone.history.detail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core.icon.ProgressListener
import app.databinding2.PurchaseDetailBinding
import app.event.ReloadDroneDetailTransactionEvent
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseDetailTransactionActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class HistoryPurchaseDetailActivity : BaseDetailTransactionActivity() {

    private lateinit var binding: PurchaseDetailBinding
    private val viewModel by inject<HistoryPurchaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_purchase_detail)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        Appsee.start(getString(R.string.api_key_appsee))
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ReloadDroneDetailTransactionEvent) {
        viewModel.retry()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids EventBus's exception on double registration when onStart runs more than
        // once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    private fun loadDetail() {
        // With no "data_id" extra, nothing is loaded and no click listeners are attached.
        this.intent.getStringExtra("data_id")?.let {
            viewModel.loadOrder(it)
            setupClickListeners()
        }
    }

    private fun setupClickListeners() {
        // Tapping the photo view closes this screen.
        binding.photoView.setOnClickListener { finish() }
        binding.bottomLayout.setPresenter(object : ProgressListener {
            override fun onStart() {
                showPrintPreview(viewModel.printModel)
            }

            override fun onFinish() {
                shareView(binding.contentLayout)
            }

            override fun onError() {
                openReceipt(viewModel.buildReceipt())
            }

        })
    }

}
