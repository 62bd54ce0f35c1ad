/*
 * Shows an order awaiting payment, fed by a TransactionAgroViewModel: a QR code for its payment
 * code, the order's products and a category list. onCreate builds the view model through the
 * nested factory, loads it from the launching intent and binds it. setupToolbar then wires
 * observers, adapters and click handlers in that order. A published code is encoded by showQrCode
 * as a 450 by 450 QR bitmap, and overlayLogo stamps a logo in its centre before it goes into
 * coverImage. Leaving by Back or Up posts an AccountBalanceEvent.
 */
package com.dallarel.android.view.telsarix.order

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.telsarix.adapter.PrilaFenProductAdapter
import agro.transaction.DetailTransactionAgroAdapter
import agro.transaction.TransactionViewModel as TransactionAgroViewModel
import app.databinding2.ToolbarListBinding
import app.event.AccountBalanceEvent
import app.event.AccountEvent
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.dallarel.android.R
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.cart.CartTelsaRixActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode

class WaitingPaymentTelsaRixActivity : AppCompatActivity() {

    lateinit var binding: ToolbarListBinding
    lateinit var viewModel: TransactionAgroViewModel
    lateinit var productAdapter: DetailTransactionAgroAdapter
    lateinit var categoryAdapter: PrilaFenProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_waiting_payment_agro_product)
        // The factory ignores the requested class and always builds a TransactionAgroViewModel, so
        // it fits only this get call.
        viewModel = ViewModelProviders.of(this, WaitingPaymentTelsaRixActivity.ViewModelFactory()).get(TransactionAgroViewModel::class.java)
        viewModel.loadFromIntent(intent)
        binding.screenModel = viewModel
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Posted before finish here and in onBackPressed, so subscribers to this event hear of
            // the exit on both paths.
            EventBus.getDefault().post(AccountBalanceEvent())
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(AccountBalanceEvent())
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        // initData registers observers that use both adapters before setupRecyclerView assigns
        // them. This works because LiveData delivers to an observer only once the activity is
        // started, which is after onCreate returns.
        initData()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Asks the view model to load its fertilizer list, then opens the cart in order-update
        // mode with the request built by the view model.
        binding.headerText.setOnClickListener {
            viewModel.loadFertilizerList()
            val intent = Intent(this@WaitingPaymentTelsaRixActivity, CartTelsaRixActivity::class.java)
            intent.putExtra("type_agro_cart", "agro_order_update")
            intent.putExtra("agro_product_data_update_order", viewModel.buildRequest())
            startActivity(intent)
        }
        binding.backButton.setOnClickListener {
            viewModel.loadFromIntent(intent)
        }
    }

    private fun setupRecyclerView() {
        productAdapter = DetailTransactionAgroAdapter()
        binding.detailProductsRv.layoutManager = LinearLayoutManager(this)

        categoryAdapter = PrilaFenProductAdapter()
        binding.detailProductsRv.adapter = categoryAdapter
    }

    private fun initData() {
        viewModel.qrCodeLiveData.observe(this, { data ->
            data?.let {
                if (!TextUtils.isEmpty(it.code)) showQrCode(it.code)
            }
        })
        // Each non-null transaction pushes its details into productAdapter when present, and
        // getSubscription is called again on every such value.
        viewModel.observeTransaction().observe(this, { data ->
            if(data != null) {
            if (data.details != null) {
                productAdapter.setData(data.details)
            }
            viewModel.getSubscription()
        }
        })
        viewModel.observeCategories().observe(this, { data ->
            if(data != null) {
                categoryAdapter.setData(data)
            }
        })

        // Passes every screenState value straight back into updateScreenState.
        viewModel.screenState.observe(this, { data ->
            viewModel.updateScreenState(data)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionBackFromCartAgro(event: AccountEvent) {
    }

    private fun showQrCode(qrCode: String?) {
        try {
            val hashMap: HashMap<EncodeHintType, ErrorCorrectionLevel> = HashMap<EncodeHintType, ErrorCorrectionLevel>()
            // Level H keeps the code readable with about 30% of its modules lost, which leaves
            // room for the logo drawn over its centre.
            hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            encodeQrCode(qrCode ?: "", "UTF-8", hashMap, 450, 450)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * size becomes the bitmap height and width its width; the only call passes 450 for both.
     */
    private fun encodeQrCode(text: String, charCode: String, hashMap: HashMap<EncodeHintType, ErrorCorrectionLevel>, size: Int, width: Int) {
        try {
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(String(text.toByteArray(charset(charCode)), charset(charCode)), BarcodeFormat.QR_CODE, width, size, hashMap)
            val matrixWidth = bitMatrix.width
            val matrixHeight: Int = bitMatrix.height
            val pixels: IntArray = IntArray(matrixWidth * matrixHeight)
            // Pixels are filled row by row at index y * matrixWidth + x. With matrixWidth = 450, the
            // point x = 3, y = 2 lands at 903. This matches setPixels with a stride of matrixWidth.
            for (y in 0 until matrixHeight) {
                val offset: Int = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val bitmap: Bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            }
            val logoBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_center_kode_qr)
            val combinedBitmap = overlayLogo(logoBitmap, bitmap)
            binding.coverImage.setImageBitmap(combinedBitmap)
        } catch (e: Exception) {
            // A QR code that cannot be drawn is silently skipped
        }
    }

    private fun overlayLogo(logo: Bitmap, target: Bitmap): Bitmap {
        // Draws onto a new bitmap of the target's size and config, leaving target itself
        // untouched.
        val mutableCanvas: Bitmap = Bitmap.createBitmap(target.width, target.height, target.config)
        val canvas = Canvas(mutableCanvas)
        val canvasWidth = canvas.width
        val canvasHeight = canvas.height
        canvas.drawBitmap(target, Matrix(), null)
        // Centring uses integer division: on a 450-pixel canvas a 100-pixel logo starts at 175 and
        // a 101-pixel one at 174. A logo larger than the canvas gets a negative start and is
        // cropped on both sides.
        val startX = (canvasWidth - logo.width) / 2
        val startY = (canvasHeight - logo.height) / 2
        canvas.drawBitmap(logo, startX.toFloat(), startY.toFloat(), null)
        return mutableCanvas
    }

   override fun onStart() {
        super.onStart()
        // Guarded because onStart repeats each time the activity comes back to the foreground,
        // while unregistering waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
           // The unchecked cast holds only when aClass is TransactionAgroViewModel; its repository
           // comes from InjectorUtils.
           return TransactionAgroViewModel(InjectorUtils.provideAgroRepository()) as T
        }
    }
}
