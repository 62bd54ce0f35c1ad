/*
 * Shows a pending top-up awaiting payment, counts down to its expiry, and lets the user confirm
 * payment or reach customer service. The History from the launch intent feeds
 * TopUpConfirmationViewModel, which reports back through DataListener. TopUpConfirmationDialog
 * reports the user's choice through ConfirmationListener: confirm goes to the view model and retry
 * opens customer service. The countdown writes hours, minutes and seconds into the view model's
 * observable fields, and at expiry it opens the top-up detail screen, whose return closes this
 * one. Backing out posts ChangeTabTopUpEvent with tab 1 and finishes, and a WishlistEvent on the
 * bus also closes the screen.
 */
package com.dallarel.android.view.topup.confirmation

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.TopUpConfirmationBinding
import app.event.ChangeTabTopUpEvent
import app.event.WishlistEvent
import app.topup.confirmation.TopUpConfirmationDialog
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import com.dallarel.android.view.topup.detail.DetailHistoryTopupActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopUpConfirmationActivity : AppCompatActivity(), TopUpConfirmationViewModel.DataListener,
    TopUpConfirmationDialog.ConfirmationListener {

    lateinit var binding: TopUpConfirmationBinding
    lateinit var viewModel: TopUpConfirmationViewModel
    private var confirmDialog: MaterialDialog? = null
    /**
     * Null when the launch intent carried no History; startCountdown and openDetailHistory both
     * read it.
     */
    private var history: TopUpHistory.Data.History? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock millis captured in onCreate, which the remaining time is measured against.
     */
    private var startTime: Long = 0
    /**
     * Created once per activity and reused, so showTopUpDialog and onBackPressed can check whether
     * it is already on screen.
     */
    private val topUpDialog = TopUpConfirmationDialog.newInstance()
    private val requestCode = 1001
    private val customerServiceDialog =
        CustomerServiceDialogFragment.newInstance()
    override fun onConfirm() {
        viewModel.confirmPayment()
    }

    /**
     * The dialog is not cancelable, so only its Ok button or onPause removes it; it is kept in
     * confirmDialog for onPause.
     */
    override fun showError(message: String) {
        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.title(R.string.failed)
        dialogBuilder.cancelable(false)
        dialogBuilder.content(message)
        dialogBuilder.positiveText("Ok")
        confirmDialog = dialogBuilder.show()
    }

    /**
     * Posting first lets TopUpManualActivity, which subscribes to this event, close as well before
     * this screen finishes.
     */
    fun finishWithResult(tabPosition: Int) {
        EventBus.getDefault().post(ChangeTabTopUpEvent(tabPosition))
        finish()
    }
    override fun retry() {
        showCustomerServiceDialog()
    }
    /**
     * Does nothing when the history or its expiry is null.
     */
    fun startCountdown() {
        history?.expired_at?.let {
            val targetMillis = AppUtils.toJakartaMillis(it)
            // Seconds left until expiry. For example, an expiry 90,500 ms after startTime gives
            // 90. A value of 1 or less skips the timer and goes straight to the detail screen.
            val diff = (targetMillis - startTime) / 1000
            if (diff <= 1) {
                openDetailHistory()
                return
            }

            countDownTimer = object : CountDownTimer(targetMillis, 1000) {
                override fun onFinish() {

                    countDownTimer?.cancel()

                    openDetailHistory()

                }

                override fun onTick(millisUntilFinished: Long) {

                    startTime--
                    // Remaining time in seconds
                    val diff = (millisUntilFinished - startTime) / 1000
                    val secondsInMinute: Long = 60
                    val secondsInHour = secondsInMinute * 60
                    val secondsInDay = secondsInHour * 24
                    // Splits seconds into clock parts and drops whole days. For example, diff 3725
                    // gives hours 3725 % 86400 / 3600 = 1, minutes 3725 % 3600 / 60 = 2 and
                    // seconds 3725 % 60 = 5, shown as 01, 02 and 05.
                    val elapsedHours = diff % secondsInDay / secondsInHour
                    viewModel.countdownHours.set(String.format("%02d", elapsedHours))
                    val elapsedMinutes = diff % secondsInHour / secondsInMinute
                    viewModel.countdownMinutes.set(String.format("%02d", elapsedMinutes))
                    val elapsedSeconds = diff % secondsInMinute
                    viewModel.countdownSeconds.set(String.format("%02d", elapsedSeconds))

                    // Stops ticking and leaves for the detail screen once less than a second
                    // remains.
                    if (diff < 1) {
                        countDownTimer?.cancel()
                        openDetailHistory()
                    }
                }
            }
            countDownTimer?.start()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this code finishes the screen, whatever its result code; only
        // openDetailHistory launches with it.
        if (requestCode == this.requestCode) {
            finish()
        }
    }

    override fun onBackPressed() {
        // An open confirmation dialog absorbs the first back press, so only a second press leaves
        // the screen.
        if (topUpDialog.dialog?.isShowing == true) {
            topUpDialog.dismiss()
        } else {
            finishWithResult(1)
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topup_confirmation)
        (intent.getSerializableExtra("data") as TopUpHistory.Data.History?)?.let {
            this.history = it
            val application = MyApplication.from(this)
            val api = application.getComponent()
            viewModel = TopUpConfirmationViewModel(this, it, application, api)
            binding.setViewModel(viewModel)
            viewModel.setDataListener(this)
            setupConfirmButton()
            // Set before startCountdown runs, because that method subtracts it from the expiry
            // time.
            startTime = System.currentTimeMillis()
            startCountdown()
        }

    }

    /**
     * Cancelling the timer stops onFinish or onTick from opening the detail screen after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button behaves exactly like back, including dialog dismissal and the tab
            // event.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Removes the non-cancelable error dialog so it is not left attached while the activity is
        // paused.
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotificationFromCustomerEvent(event: WishlistEvent) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Bar styling is re-applied on every resume rather than once in onCreate.
        setupActionBar()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun openDetailHistory() {
        val intent = Intent(this, DetailHistoryTopupActivity::class.java)
        intent.putExtra("data", history)
        // Reuses the request code that onActivityResult checks, so returning from the detail
        // screen closes this one.
        startActivityForResult(intent, requestCode)
    }

    fun showTopUpDialog() {
        if (topUpDialog?.dialog?.isShowing == true) {
            return
        }
        topUpDialog?.show(supportFragmentManager, "TopUpDialog")
    }

    fun setupConfirmButton() {
        findViewById<TextView>(R.id.btn_confirm_payment).setOnClickListener {
            showTopUpDialog()
        }
    }

    fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
            elevation = 0f
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@TopUpConfirmationActivity, R.color.success_status_text)))
            val upArrow = ContextCompat.getDrawable(this@TopUpConfirmationActivity, R.drawable.ic_left_arrow)
            // If the drawable is missing, the tint is skipped and null goes to
            // setHomeAsUpIndicator, which falls back to the theme's default indicator.
            if (upArrow != null) {
                upArrow.setColorFilter(ContextCompat.getColor(this@TopUpConfirmationActivity, R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
            setHomeAsUpIndicator(upArrow)
        }
    }

    fun showCustomerServiceDialog() {
        val dialog = customerServiceDialog.dialog
        if (dialog?.isShowing == true) return
        // showNow commits the fragment transaction synchronously, and together with the isShowing
        // check this keeps a second tap from adding the dialog twice.
        customerServiceDialog.showNow(supportFragmentManager, "CSDialog")
    }
}
