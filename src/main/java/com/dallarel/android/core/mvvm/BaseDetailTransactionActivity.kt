/*
 * Adds receipt, sharing and print helpers for transaction detail screens, with storage work gated
 * on write permission. permissionUtil is created in onStart, so shareView and openReceipt work
 * only from onStart on. Each runs its action inside the SuccessCallback once the permission is
 * granted.
 */
package com.dallarel.android.core.mvvm

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import app.bluetooth.printer.PrinterDialog
import app.callback.SuccessCallback
import app.util.PaymentUtils
import app.util.PermissionManager
import com.dallarel.android.model.Receipt
import com.dallarel.android.printer.general.PrintModel
import com.dallarel.android.view.receipt.ReceiptActivity
import timber.log.Timber

abstract class BaseDetailTransactionActivity : AppCompatActivity() {

    lateinit var permissionUtil: PermissionManager

    fun shareView(view: NestedScrollView) {
        permissionUtil.requestWriteExternalStorage(object : SuccessCallback {
            override fun onSuccess() {
                // Logs the cache directory's free and total bytes before the image is written.
                Timber.d("${cacheDir.usableSpace} ${cacheDir.totalSpace}")
                PaymentUtils.saveReportAsImage(view, "drone", this@BaseDetailTransactionActivity)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        permissionUtil = PermissionManager(this)
    }

    fun openReceipt(receipt: Receipt) {
        permissionUtil.requestWriteExternalStorage(object : SuccessCallback {
            override fun onSuccess() {
                Intent(this@BaseDetailTransactionActivity, ReceiptActivity::class.java)
                    .apply {
                        // The receipt travels in the intent under the key data, so the receiving
                        // screen must read that key.
                        putExtra("data", receipt)
                        startActivity(this)
                    }
            }
        })
    }

    fun showPrintPreview(model: PrintModel) {
        // The preview can be closed with Back or by touching outside it.
        PrinterDialog(this, model).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            show()
        }
    }
}
