/*
 * Shows the detail of one top-up history entry, passed in the intent's "data" extra, by binding a
 * DetailHistoryTopupViewModel to the layout and styling the action bar. The activity is the view
 * model's CustomerServiceListener, so a contact tap handled by the view model reaches
 * showCustomerServiceDialog here. It stays registered on the default EventBus from onStart until
 * onDestroy, and each WishlistEvent received in that window makes the view model reload the entry.
 */
package com.dallarel.android.view.topup.detail

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityDetailTopupHistoryBinding
import app.event.WishlistEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailHistoryTopupActivity : AppCompatActivity(), DetailHistoryTopupViewModel.CustomerServiceListener {

    private lateinit var viewModel: DetailHistoryTopupViewModel
    private lateinit var binding: ActivityDetailTopupHistoryBinding
    private var materialDialog: MaterialDialog? = null

    /**
     * Created once per activity instance, so the duplicate-show check in showCustomerServiceDialog
     * always inspects the same fragment.
     */
    private val customerServiceDialog = CustomerServiceDialogFragment.newInstance()

    override fun showCustomerService() {
        showCustomerServiceDialog()
    }

    /**
     * Called from onCreate and again from onResume, so the colored background, empty title and
     * white back arrow are reapplied whenever the activity returns to the foreground.
     */
    private fun setupActionBar(){
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@DetailHistoryTopupActivity, R.color.success_status_text)))
            elevation = 0f
            title = ""
            var indicator = ContextCompat.getDrawable(this@DetailHistoryTopupActivity, R.drawable.ic_left_arrow)
            // SRC_ATOP tints only the drawable's opaque pixels white, keeping the arrow shape.
            indicator?.setColorFilter(ContextCompat.getColor(this@DetailHistoryTopupActivity, R.color.white), PorterDuff.Mode.SRC_ATOP)
            setHomeAsUpIndicator(indicator)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Appsee.start(getString(R.string.api_key_appsee))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_topup_history)

        val application: MyApplication = MyApplication.from(this)
        val apiService = application.getComponentCopy()

        // The extra must be a TopUpHistory.Data.History with a non-null id; otherwise the cast or
        // the !! throws and the screen is not created.
        val data: TopUpHistory.Data.History = intent.getSerializableExtra("data") as TopUpHistory.Data.History
        viewModel = DetailHistoryTopupViewModel(this, data.id!!, application ,apiService)
        binding.setViewModel(viewModel)

        // Without this assignment, onContactCs in the view model finds no listener and does
        // nothing.
        viewModel.csListener = this

        setupActionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        materialDialog?.let {
            if (it.isShowing) materialDialog?.dismiss()
        }
    }

    /**
     * Delivered on the main thread, where reloading resets the visibility flags bound to the
     * layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotificationFromCustomerEvent(event: WishlistEvent) {
        viewModel.loadHistory()
    }

    override fun onResume() {
        super.onResume()

        setupActionBar()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, and the subscription lasts
        // until onDestroy, so onStart running again after onStop must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun showCustomerServiceDialog(){
        val dialog = customerServiceDialog.dialog
        // The fragment is shown only when it is not yet added and its dialog is absent or hidden,
        // so taps never stack copies.
        if (!customerServiceDialog.isAdded && (dialog == null || !dialog.isShowing)) {
            customerServiceDialog.showNow(supportFragmentManager,"CSDialog")
        }
    }
}
