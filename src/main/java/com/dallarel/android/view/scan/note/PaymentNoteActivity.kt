/*
 * Lets the user edit a free-text payment note and returns it to the caller as an activity result.
 * The caller passes the current note in the "payment_note" extra, and that note is put into the
 * text field. The process button returns the field's text under the same key with RESULT_OK. The
 * close button finishes without setting any result.
 */
package com.dallarel.android.view.scan.note

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.lib.core.databinding.PaymentNoteBinding
import app.payment.qr.amount.AmountViewModel
import app.lib.core.util.viewmodel.obtainViewModel
import com.dallarel.android.R
import kotlinx.android.synthetic.main.activity_payment_note.*
import util.logging.Logger

class PaymentNoteActivity : AppCompatActivity() {

    private lateinit var binding: PaymentNoteBinding
    private lateinit var viewModel: AmountViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_note)
        binding.lifecycleOwner = this

        viewModel = obtainViewModel(AmountViewModel::class.java)
        binding.viewModel = viewModel

        val noteValue = intent.getStringExtra("payment_note")
        // noteValue is null when the caller sent no "payment_note" extra; the view model gets it
        // either way before the field is filled.
        viewModel.setHasText(noteValue)

        // Prefill the field with the existing note and move the cursor to its end
        if (!noteValue.isNullOrEmpty()) {
            // Posting queues the append on the main looper, so it runs after onCreate has returned
            // rather than during it; setSelection then uses the note's length as the cursor index,
            // e.g. "rent" puts the cursor at 4.
            Handler().post {
                label_text_et.append(noteValue)
                label_text_et.setSelection(noteValue.length)
            }
        }

        close_btn.setOnClickListener { finish() }

        process_btn.setOnClickListener {
            val intentData = Intent()
            val input = label_text_et.text.toString()
            // The caller reads this same "payment_note" key back in its onActivityResult; an empty
            // field still returns RESULT_OK, carrying an empty string.
            intentData.putExtra("payment_note", input)
            setResult(Activity.RESULT_OK, intentData)
            finish()

            Logger.log("from paymentnote: $input")
        }
    }

}
