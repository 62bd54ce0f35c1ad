/*
 * Collects the amount for a scanned static QR payment through an on-screen calculator keypad, then
 * passes it on to the confirmation screen. Payment data from the "payment_data" extra is stored in
 * InputViewModel. Each keypad button feeds Calculator, which reports back through the
 * DisplayCallback methods showFormula and showNumber, and those push the formula and the number
 * into the view model. The observed amount toggles the colours and the valid flag. The
 * confirmation button starts ScanPaymentConfirmationActivity with the payment data the view model
 * builds.
 */
package com.dallarel.android.view.scan.staticqr

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding2.StatsPanelBinding
import app.payment.qr.input.InputViewModel
import app.util.DecimalTextViewWatcher
import app.payment.calculator.Calculator
import app.payment.calculator.DisplayCallback
import app.lib.core.util.viewmodel.obtainViewModel
import com.dallarel.android.R
import com.dallarel.android.model.response.PaymentCodeResponseData
import kotlinx.android.synthetic.main.activity_scan_add_nominal.*
import util.logging.Logger

class ScanAddNominalActivity : AppCompatActivity(), DisplayCallback {

    private lateinit var binding: StatsPanelBinding
    private lateinit var viewModel: InputViewModel
    /**
     * Created in onCreate with this activity as its DisplayCallback, so its output arrives in
     * showFormula and showNumber.
     */
    lateinit var calc: Calculator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_add_nominal)
        viewModel = obtainViewModel(InputViewModel::class.java)
        binding.statsModel = viewModel
        binding.lifecycleOwner = this

        calc = Calculator(this)

        // A missing extra leaves the view model's paymentCode as it was rather than setting it to
        // null.
        val paymentCode = intent.getSerializableExtra("payment_data") as PaymentCodeResponseData?
        if (paymentCode != null) {
            viewModel.paymentCode = paymentCode
        }

        close_btn.setOnClickListener { finish() }

        // The watcher is given the same field it is attached to.
        nominal_value_et.addTextChangedListener(DecimalTextViewWatcher(nominal_value_et))

        // Enable the confirmation button only for a non-zero amount
        viewModel.amount.observe(this, Observer {
            // A null or empty value, or exactly "0", greys out the label, the field and the button
            // and marks the input invalid; any other string, e.g. "15000", applies the active
            // colours and sets valid to true.
            if (it.isNullOrEmpty() || it == "0") {
                nominal_label_tv.setTextColor(ContextCompat.getColor(this, R.color.cloudy_blue))
                nominal_value_et.setTextColor(ContextCompat.getColor(this, R.color.cloudy_blue))
                confirmation_btn.background = ContextCompat.getDrawable(this, R.drawable.primary_btn_gray_disabled_22dp)
                viewModel.valid.value = false
            } else {
                nominal_label_tv.setTextColor(ContextCompat.getColor(this, R.color.battleship_grey))
                nominal_value_et.setTextColor(ContextCompat.getColor(this, R.color.charcoal_grey_two))
                confirmation_btn.background = ContextCompat.getDrawable(this, R.drawable.primary_btn_green_22dp)
                viewModel.valid.value = true
            }
        })

        // Every digit key, including the triple-zero key, passes only its view id; Calculator maps
        // that id to the digits it adds.
        numberButtons.forEach { button ->
            button.setOnClickListener { view ->
                calc.onButtonClicked(view.id)
            }
        }
        btn_plus.setOnClickListener { calc.setOperator("plus") }
        btn_subtract.setOnClickListener { calc.setOperator("minus") }
        btn_multiply.setOnClickListener { calc.setOperator("multiply") }
        btn_divide.setOnClickListener { calc.setOperator("divide") }
        // A long press clears the whole calculation, while a normal tap removes only the last
        // entry; returning true consumes the long press, so the tap listener does not also fire.
        btn_backspace.setOnLongClickListener {
            calc.clear()
            true
        }
        btn_backspace.setOnClickListener { calc.deleteLast() }

        confirmation_btn.setOnClickListener {
            val intent = Intent(this, ScanPaymentConfirmationActivity::class.java)
            // The object built here is sent under "payment_data", the key the confirmation screen
            // reads; this activity is not finished, so going back returns to the keypad.
            intent.putExtra("payment_data", viewModel.buildPaymentCode())
            startActivity(intent)
        }
    }

    /**
     * Called by Calculator with the formula text, which goes to the view model's input value, kept
     * apart from the amount.
     */
    override fun showFormula(value: String) {
        Logger.log("formula $value")
        viewModel.setInputValue(value)
    }

    /**
     * Called by Calculator with the number to display, which is handed to the view model as the
     * amount.
     */
    override fun showNumber(value: String) {
        Logger.log("value $value")
        viewModel.setAmount(value)
    }

    /**
     * A new array is built from the synthetic view references on each access; it is read once, in
     * onCreate, to attach the digit listeners.
     */
    private val numberButtons: Array<TextView>
        get() = arrayOf(btn_triple_0, btn_0, btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9)
}
