/*
 * Hosts the confirmation screen for a gold buy or sell. It reads the converter and inquiry data
 * from its launching intent, builds a GoldConverterViewModel from them and binds it to the layout.
 * The view model reports back through the GoldSummaryView methods: a price summary raises
 * DialogChangePriceGold, and an alert raises an ErrorDialogFragment. Buttons in that sheet call
 * back into onContinue and onCancel. When a child screen started with the view model's request
 * code returns, the activity either passes success up to its caller or forwards a failure message
 * to ResultStateActivity, and it closes in both cases.
 */
package com.dallarel.android.view.gold.confirmation

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding2.BuySellConfirmationBinding
import app.gold.converter.GoldConverterViewModel
import app.gold.converter.GoldSummaryView
import app.ui.errordialog.ErrorDialogFragment
import com.dallarel.android.R
import com.dallarel.android.core.activity.BaseActivity
import com.dallarel.android.model.response.GoldConverterResponse
import com.dallarel.android.model.response.GoldInquiryResponse
import com.dallarel.android.view.general.resultstate.ResultStateActivity
import com.dallarel.android.view.gold.confirmation.dialog.DialogChangePriceGold

class BuySellConfirmationActivity : BaseActivity(), GoldSummaryView, DialogChangePriceGold.PriceChangeListener {

    lateinit var viewModel : GoldConverterViewModel
    lateinit var binding : BuySellConfirmationBinding
    lateinit var dataConverter: GoldConverterResponse.Converter
    lateinit var dataInquiry: GoldInquiryResponse.Data

    override fun showGoldSummary(
        dataConverter: GoldConverterResponse.Data,
        dataInquiry: GoldInquiryResponse.Data
    ) {
        // The sheet gets its data through its arguments bundle rather than constructor parameters,
        // and reads it back in its own onCreate.
        val dialogChangePriceGold =  DialogChangePriceGold
            .newInstance(dataConverter,dataInquiry)
        dialogChangePriceGold.show(supportFragmentManager, "ChangePriceGoldDialogFrag")
    }

    override fun showAlert(status: String?, message: String?) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        val ft = supportFragmentManager.beginTransaction()
        // Only one alert stays on screen, because a dialog already shown under the same "dialog"
        // tag is removed in the same transaction that adds the new one.
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment = ErrorDialogFragment()
        // Arguments are set only when both status and message are non-empty; if either is missing,
        // the dialog gets no arguments at all.
        if (!status.isNullOrEmpty() && !message.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("status", status)
            newFragment.arguments = bundle
        }
        newFragment.show(ft, "dialog")
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
    }

    /**
     * Results are handled only when the request code matches the view model's. Any other result
     * code, or a cancel without data, leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(resultCode){
            Activity.RESULT_OK -> {
                if (requestCode == viewModel.requestCode){
                    // Passes success on to whoever started this screen, then closes it.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            Activity.RESULT_CANCELED -> {
                if (data != null) {
                    if (requestCode == viewModel.requestCode){
                        // A cancelled child that supplied data is treated as a failed gold
                        // transaction. Its result_message is forwarded to the result screen, and
                        // this screen is closed so Back does not return to it.
                        val intent = Intent(this, ResultStateActivity::class.java)
                        intent.putExtra("result_message", data!!.getStringExtra("result_message"))
                        intent.putExtra("result_type", "failed")
                        intent.putExtra(
                            "type_transaction",
                            "transaction_gold"
                        )
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the view model, and the finished view model is assigned to
        // it at the end.
        binding = DataBindingUtil.setContentView<BuySellConfirmationBinding>(
                    this,
                    R.layout.activity_gold_buy_sell_confirmation)
        initPresenter()
        // Both extras are required; if one is missing or of another type, the cast throws and the
        // screen fails to start.
        dataConverter = intent.getSerializableExtra("data") as GoldConverterResponse.Converter
        dataInquiry = intent.getSerializableExtra("inquiry") as GoldInquiryResponse.Data
        viewModel = GoldConverterViewModel(this,dataConverter,dataInquiry)
        viewModel.setValue(this)
        binding.viewModel = viewModel
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, but the call still falls through to the superclass
            // and its result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = ""
            actionBar.elevation = 0.0f
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            // Gives a white bar with no title and no elevation, with the back arrow tinted grey.
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white)))
            val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_primary_24dp)
            upArrow.setColorFilter(resources.getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP)
            actionBar.setHomeAsUpIndicator(upArrow)
        }
    }

    /**
     * Continuing needs no action here, since the sheet dismisses itself after this returns.
     */
    override suspend fun onContinue() {
    }

    override suspend fun onCancel() {
        // Cancelling the price change abandons the whole confirmation screen.
        finish()
    }

    override fun showProgressDialog() {
        super.showProgressDialog(this.getString(R.string.loading), true)
    }
}
