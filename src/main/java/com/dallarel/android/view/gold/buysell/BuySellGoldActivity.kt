/*
 * Lets the user convert between gold grams and rupiah for a buy or a sell, where the "type" intent
 * extra picks which one. onCreate binds the layout, creates a GoldConverterViewModel, registers
 * this activity as its MessageView, and applies the initial input mode through showToast.
 * showToast switches inputText between whole-number entry, with the shared watcher and a length
 * cap, and decimal entry with a DecimalInputFilter. A RESULT_OK reply carrying the view model's
 * request code ends this screen with RESULT_OK as well.
 */
package com.dallarel.android.view.gold.buysell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding2.BuySellGoldBinding
import app.storage.prefs.AppPreferences
import app.ui.base.GoldConverterViewModel
import app.ui.base.MessageView
import app.ui.errordialog.ErrorDialogFragment
import app.util.AppUtils
import app.util.DecimalEditTextWatcher
import app.util.DecimalInputFilter
import com.dallarel.android.R
import com.dallarel.android.core.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_buy_sell_gold.*

class BuySellGoldActivity : BaseActivity(), MessageView {

    // Stays null until onCreate binds the layout, so the callbacks check it before touching the
    // views.
    var binding: BuySellGoldBinding? = null
    var amountWatcher: DecimalEditTextWatcher? = null
    lateinit var viewModel: GoldConverterViewModel
    // Read in showToast to get the maximum buy price that sets the input length cap.
    var helper: AppPreferences = AppPreferences(this)

    // After a failed request, moves the cursor to the end of the current input text.
    override fun onRequestFailed() {
        if (binding == null) {
            return
        }
        binding!!.inputText.setSelection(binding!!.inputText.text.length)
    }

    // Removes any earlier "dialog" fragment in the same transaction before showing the new one, so
    // only one error dialog is shown at a time. Arguments are set only when both status and
    // message are non-empty.
    override fun showAlert(status: String?, message: String?) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val newFragment = ErrorDialogFragment()
        if (!status.isNullOrEmpty() && !message.isNullOrEmpty()) {
            val arguments = Bundle()
            arguments.putString("message", message)
            arguments.putString("status", status)
            newFragment.arguments = arguments
        }
        newFragment.show(ft, "dialog")
    }

    override fun hideProgressDialog() {

        super.hideProgressDialog()
    }

    // Only RESULT_OK with the view model's request code is passed on. Every other result is
    // ignored here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == viewModel.getRequestCode()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_sell_gold)
        initPresenter()
        val type = intent.getStringExtra("type")
        // type is null when the extra is missing, and it is passed to the view model as given.
        viewModel = GoldConverterViewModel(this, type)
        viewModel.value = this
        binding!!.viewModel = viewModel
        // A single watcher instance is created so that showToast can add and later remove that
        // same object.
        amountWatcher = DecimalEditTextWatcher(binding!!.inputText)
        // Applies the input configuration that matches the view model's gram-to-rupiah value.
        showToast(viewModel.getGramToRupiah())
        setupActionBar()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupActionBar() {
        if (supportActionBar != null) {
            // Any type other than "buy", including null, gets the sell title.
            if (intent.getStringExtra("type")=="buy"){
                supportActionBar!!.title = "Beli Emas"
            }else{
                supportActionBar!!.title = "Jual Emas"
            }
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun showToast(type: String) {
        if (binding == null) {
            return
        }
        // In rupiah mode input is whole numbers only. The cap is the length of the formatted
        // maximum, so a maximum of 5000000 formatted as "5,000,000" allows 9 characters, commas
        // included.
        if (type == viewModel.getRupiahToGram()) {
            inputText.addTextChangedListener(amountWatcher)

            inputText.inputType = InputType.TYPE_CLASS_NUMBER
            val myFormat = AppUtils.formatNumber(helper.goldBuyMaximalPrice,"#,###,###")
            inputText.filters = arrayOf(InputFilter.LengthFilter(myFormat.length))
        } else {
            // This is the same view as the synthetic inputText used on the next lines.
            val text = findViewById<EditText>(R.id.inputText)
            text.removeTextChangedListener(amountWatcher)
            inputText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            inputText.filters = arrayOf<InputFilter>(
                DecimalInputFilter(
                    4, 4
                )
            )
        }
    }

    // Replaces the no-argument version so that it always shows the loading string.
    override fun showProgressDialog() {
        super.showProgressDialog(getString(R.string.loading),true)
    }
}
