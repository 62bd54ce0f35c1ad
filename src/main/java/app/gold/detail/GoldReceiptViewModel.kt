/*
 * Turns one gold buy or sell transaction record into labels, colors, drawables and visibility
 * flags for data binding, and drives three receipt actions: opening a receipt screen, saving and
 * sharing a picture of the receipt, and printing through a Bluetooth printer dialog. The picture
 * path starts at startCapture, which stores the scroll container and content view, checks storage
 * permission, then captureReceipt renders, saves, registers and shares the image. Every status
 * getter matches the status string without regard to case. attachView pushes the status visibility
 * to the fragment listener.
 */
package app.gold.detail

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BaseObservable

import app.bluetooth.printer.PrinterDialog
import app.bluetooth.printer.ReceiptBuilder
import app.util.AppUtils

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.R
import com.dallarel.android.model.Receipt
import com.dallarel.android.model.response.GoldTransactionHistoryResponse
import com.dallarel.android.view.receipt.ReceiptActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.ParseException

import kotlin.math.abs
import timber.log.Timber

class GoldReceiptViewModel(private val context: Context, private val data: GoldTransactionHistoryResponse.Data) : BaseObservable() {

    /**
     * Up to four decimals with trailing zeros dropped, so 1.25 prints "1.25" and 3.0 prints "3".
     */
    private val gramFormat = DecimalFormat("0.####")
    private val progressDialog: ProgressDialog
    /**
     * Passed with every storage permission request, so the result callback must compare against
     * this same value.
     */
    private val requestCode: Int = 2
    private var nestedScrollView: NestedScrollView? = null
    private var scrollView: ScrollView? = null
    private var contentView: View? = null
    private var reportId: String? = null
    private var receiptBitmap: Bitmap? = null
    private var listener: PositionListener? = null

    /**
     * The loading dialog is built once here and cannot be dismissed by the back button or outside
     * taps.
     */
    init {
        progressDialog = ProgressDialog(context)
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
    }

    /**
     * The fragment becomes the listener and gets the status visibility at once, then notifyChange
     * refreshes every bound property.
     */
    fun attachView(view: GoldDetailFragment) {
        listener = view
        listener?.onPositionSelected(getStatusVisibility())
        notifyChange()
    }

    /**
     * Builds the receipt from the same getters the screen binds to; the date is flattened from
     * Spanned to plain text, so the HTML bullet entity arrives as a bullet character.
     */
    fun onReceiptClick() {
        val receipt = Receipt()
        receipt.id = getTrxId()
        receipt.name = getTransactionTitle()
        receipt.dateTime = getFormattedDateTime().toString()
        receipt.subtotal = getFormattedSubtotal()
        receipt.total = getFormattedTotal()
        openReceiptActivity(receipt)
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request,
     * showing a rationale dialog first when the system asks for one, and returns false so the
     * caller's action does not run now. The context must be an Activity for the casts to succeed.
     */
    fun ensureStoragePermission(): Boolean {
        var hasPermission = false

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getContext() as Activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                AlertDialog.Builder(getContext())
                    .setMessage(R.string.reason_permission_write_external)
                    .setPositiveButton(R.string.accept, object: DialogInterface.OnClickListener {
                        // Accept closes the rationale and then asks the system; deny only closes
                        // it through the shared DismissListener.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            ActivityCompat.requestPermissions(getContext() as Activity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), getRequestCode())
                        }

                    })
                    .setNegativeButton(R.string.denied, GoldReceiptViewModel.DismissListener)
                    .show()
            } else {
                ActivityCompat.requestPermissions(getContext() as Activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            }
        } else {
            hasPermission = true
        }

        return hasPermission
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Parses the timestamp as ISO with milliseconds and a zone offset and renders a day-month-year
     * date and an hour:minute time joined by a bullet.
     */
    fun getFormattedDateTime(): Spanned {
        try {
            val date = AppUtils.reformatDate(data.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy")
            val time = AppUtils.reformatDate(data.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "HH:mm z")
            return Html.fromHtml("$date &#8226; $time")
        } catch (e: ParseException) {
            // When parsing fails the raw timestamp is shown unchanged.
            return Html.fromHtml(data.createdAt)
        }

    }

    /**
     * The "buy" check is exact and case-sensitive, and every other type reads as a sale; grams are
     * shown as an absolute value, so -0.5 becomes "Penjualan Emas 0.5 gram". A null gram throws.
     */
    fun getTransactionTitle(): String {
        return if (data.type == "buy")
            "Pembelian Emas " + gramFormat.format(Math.abs(data.gram!!)) + " gram"
        else
            "Penjualan Emas " + gramFormat.format(Math.abs(data.gram!!)) + " gram"
    }

    fun getRequestCode(): Int {
        return requestCode
    }

    /**
     * Success maps to green and pending to the pending shape; a null or any other status falls
     * back to the red shape.
     */
    fun getStatusBackground(): Drawable? {
        return if (data.status != null)
            when {
                data.status!!.equals("success", true) -> ResourcesCompat.getDrawable(context.resources, R
                    .drawable
                    .rounded_view_success_2dp, null)
                data.status!!.equals("pending", true) -> ResourcesCompat.getDrawable(context.resources, R
                    .drawable
                    .rounded_view_pending_2dp, null)
                else -> ResourcesCompat.getDrawable(context.resources, R
                    .drawable
                    .rounded_view_red_200_2dp, null)
            }
        else
            ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_red_200_2dp, null)
    }

    /**
     * Uses the same status mapping as the background, and also falls back to red for a null
     * status.
     */
    fun getStatusColor(): Int {
        return if (data.status != null)
            when {
                data.status!!.equals("success", true) -> context.resources.getColor(R.color
                        .green_login)
                data.status!!.equals("pending", true) -> context.resources.getColor(R
                    .color
                    .blue_verification)
                else -> context.resources.getColor(R.color.redError)
            }
        else
            context.resources.getColor(R.color.redError)
    }

    /**
     * Unlike the other status getters this requires a non-null status, because of the forced
     * unwrap.
     */
    fun getStatusText(): String {
        return when {
            data.status!!.equals("success", true) -> "Sukses"
            data.status!!.equals("pending", true) -> "Diproses"
            data.status!!.equals("start_payment", true) -> "Menunggu Pembayaran"
            else -> "Gagal"
        }
    }

    /**
     * The price is made absolute before formatting, so a negative total for a sale still shows as
     * a positive amount.
     */
    fun getFormattedSubtotal(): String {
        return "Rp" + AppUtils.formatInt(Math.abs(data.totalPrice!!), "#,###,###")
    }

    /**
     * Same number as the subtotal, without the "Rp" prefix.
     */
    fun getFormattedTotalPrice(): String {
        return AppUtils.formatInt(Math.abs(data.totalPrice!!), "#,###,###")
    }

    fun getFormattedTotal(): String {
        return "Rp" + AppUtils.formatInt(Math.abs(data.totalPrice!!), "#,###,###")
    }

    fun getTrxId(): String? {
        return data.trxId
    }

    /**
     * Null-safe, so a missing status hides the view.
     */
    fun getStatusVisibility(): Int {
        return if (data.status?.equals("success", true) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getPriceLabel(): String {
        return if (data.type == "buy") {
            "Harga beli/gram Rp" + AppUtils.formatInt(Math.abs(data.price!!), "#,###,###")
        } else {
            "Harga jual/gram Rp" + AppUtils.formatInt(Math.abs(data.price!!), "#,###,###")
        }
    }

    /**
     * The size comes from the scroll container's first child, so the image covers the whole
     * scrolled content, not just the visible part; ScrollView is used when both containers are
     * set.
     */
    fun captureReceipt() {
        if (scrollView == null && nestedScrollView == null) return
        val h: Int
        val w: Int

        if (scrollView != null) {
            h = scrollView!!.getChildAt(0).height
            w = scrollView!!.getChildAt(0).width
        } else {
            h = nestedScrollView!!.getChildAt(0).height
            w = nestedScrollView!!.getChildAt(0).width
        }

        val bitmap = captureView(contentView, h, w)
        // The rendered bitmap is kept on the instance as well as saved.
        this.receiptBitmap = bitmap
        val bitmapCache: Bitmap? = bitmap

        if (bitmapCache != null) {

            // The folder is created on first use; the file name joins reportId with the current
            // milliseconds, so repeated captures do not overwrite each other.
            val file = File(Environment.getExternalStorageDirectory().toString() + "/ExamplePay")
            if (!file.exists()) file.mkdir()

            val path = Environment.getExternalStorageDirectory()
                .toString() + "/ExamplePay/report_" + reportId + "_" + System.currentTimeMillis()
                .toString() + ".jpg"
            val imgFile = File(path)

            try {
                // use closes the stream even when compress or flush throws.
                FileOutputStream(imgFile).use { fos ->
                    bitmapCache.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }

                // The image is also added to the media store, and the URI returned from there, not
                // the file path, is what gets shared.
                val bitmapPath = MediaStore.Images.Media.insertImage(context
                    .contentResolver, bitmapCache, "ExamplePay", "ExamplePay")
                val imageUri = Uri.parse(bitmapPath)

                shareImage(imageUri)
            } catch (e: FileNotFoundException) {
                Timber.d(e.toString())
                Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Timber.d(e.toString())
                Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ReceiptBuilder yields null when it cannot build a print model, which the error text puts
     * down to an old transaction or incomplete customer data.
     */
    fun printReceipt(context: Context) {
        val printModel = ReceiptBuilder.buildGoldReceipt(data)
        if (printModel != null) {
            // Fold the admin fee into the subtotal before printing
            if (printModel.admin > 0)
                printModel.subtotal = abs(printModel.subtotal) + abs(printModel.admin)
            printModel.admin = 0

            val dialog = PrinterDialog(context, printModel)
            // The printer dialog can be closed by the back button or an outside touch.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        } else {
            showError("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan")
        }
    }

    /**
     * Without permission only the request starts, and captureReceipt is not called from here.
     */
    fun startCapture(scrollView: ScrollView, view: View) {
        this.scrollView = scrollView
        this.contentView = view
        if (ensureStoragePermission())
            captureReceipt()
    }

    /**
     * The bitmap is created before the null check, so a zero width or height throws and comes back
     * as null through the catch.
     */
    fun captureView(view: View?, height: Int, width: Int): Bitmap? {
        return try {
            val image = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(image)
            if (view == null) return null
            val bgDrawable = view.background

            // White is painted when the view has no background, so the JPEG gets an opaque
            // backdrop.
            if (bgDrawable != null)
                bgDrawable.draw(canvas)
            else
                canvas.drawColor(Color.WHITE)
            view.draw(canvas)

            image
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Sends the media-store URI through a chooser to any app that accepts images.
     */
    fun shareImage(uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        context.startActivity(Intent.createChooser(shareIntent, "Bagikan ke ..."))
    }

    /**
     * Opening the receipt screen is also gated on storage permission; without it only the request
     * starts.
     */
    fun openReceiptActivity(receipt: Receipt) {
        if (ensureStoragePermission()) {
            val intent = Intent(context, ReceiptActivity::class.java)
            // The receipt is passed whole as an intent extra under the key "data".
            intent.putExtra("data", receipt)
            context.startActivity(intent)
        }
    }

    /**
     * Cannot be cancelled, so only the OK button closes it.
     */
    fun showError(msg: String) {
        with(MaterialDialog.Builder(context)) {
            this.title("Gagal")

            content(msg)

            cancelable(false)

            positiveText("OK")
            onPositive(GoldReceiptViewModel.DismissCallback)

            show()
        }
    }

    /**
     * A stateless singleton shared by every error dialog.
     */
    internal object DismissCallback: MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

    /**
     * A stateless singleton shared by the rationale dialog's deny button.
     */
    internal object DismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
