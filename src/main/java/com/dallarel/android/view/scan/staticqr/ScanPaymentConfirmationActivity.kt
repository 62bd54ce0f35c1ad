/*
 * Shows the recipient and amount of a static QR payment, lets the user attach a note, and starts
 * the PIN step carrying the payment request. Payment data arrives in the "payment_data" extra and
 * is read again from the intent whenever a request is built. The note lives in the note field. It
 * is sent to PaymentNoteActivity under request code 2002 and replaced when that screen returns
 * RESULT_OK. The process button opens PinActivity under request code 2003 with a request built
 * from the QR code, the amount and the note.
 */
package com.dallarel.android.view.scan.staticqr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.dallarel.android.R
import com.dallarel.android.model.payQR.PaymentCodeRequest
import com.dallarel.android.model.response.PaymentCodeResponseData
import com.dallarel.android.view.general.PinActivity
import com.dallarel.android.view.scan.note.PaymentNoteActivity
import kotlinx.android.synthetic.main.activity_scan_payment_confirmation.*

class ScanPaymentConfirmationActivity : AppCompatActivity() {

    // Stays empty until a note comes back from PaymentNoteActivity; it is handed to that screen
    // for editing and put into the payment request.
    var note: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_payment_confirmation)

        val paymentCode = intent.getSerializableExtra("payment_data") as PaymentCodeResponseData?
        if (paymentCode != null) {
            showPaymentDetails(paymentCode)
        }

        nav_back_btn.setOnClickListener { finish() }
        note_layout.setOnClickListener {
            val intent = Intent(this, PaymentNoteActivity::class.java)
            intent.putExtra("payment_note", note)
            startActivityForResult(intent, 2002)
        }
        process_btn.setOnClickListener {
            // Nothing happens when no request can be built, that is, when the extra is missing or
            // its qrCode is null.
            if (buildPaymentRequest() != null) {
                val intent = Intent(this, PinActivity::class.java)
                intent.putExtra("typePinFunction", "pay_qr_static")
                intent.putExtra("pin_qr_data", buildPaymentRequest())
                startActivityForResult(intent, 2003)
            }
        }
    }

    // Takes over the note returned by PaymentNoteActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 2003, and any result other than RESULT_OK, fall through with no
        // effect.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 2002) {
            // A null intent or a missing extra becomes an empty note, which updateNote shows as
            // the hint.
            note = data?.getStringExtra("payment_note").orEmpty()
            updateNote(note)
        }
    }

    private fun buildPaymentRequest(): PaymentCodeRequest? {
        val paymentCode = intent.getSerializableExtra("payment_data") as PaymentCodeResponseData?
        if (paymentCode != null) {
            val qrCode = paymentCode.qrCode
            if (qrCode != null) {
                // The request takes the amount through nominal's toString() and the current note
                // field, so a note returned after onCreate is included; the last argument is
                // always null here.
                return PaymentCodeRequest(qrCode, paymentCode.nominal.toString(), note, null)
            }
        }
        return null
    }

    private fun showPaymentDetails(data: PaymentCodeResponseData) {
        val recipient = data.recipient

        name_tv.text = recipient?.fullname ?: "-"
        initial_tv.text = AppUtils.getInitials(recipient?.fullname)
        nominal_value_tv.text = AppUtils.formatThousands(data.nominal.toString())
        // Starts the note row in its hint state, since no note exists when the screen opens.
        updateNote(null)
    }

    private fun updateNote(stringNote: String?) {
        // Null and empty both show the fill-note hint in the lighter colour; any other text is
        // shown as given in the darker colour.
        if (stringNote.isNullOrEmpty()) {
            note_tv.setTextColor(ContextCompat.getColor(this, R.color.cloudy_blue))
            note_tv.text = getString(R.string.fill_note_hint)
        } else {
            note_tv.setTextColor(ContextCompat.getColor(this, R.color.charcoal_grey_two))
            note_tv.text = stringNote
        }
    }
}
