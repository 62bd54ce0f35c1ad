package com.dallarel.android.view.telsarix.detail

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.agro.info.AgroInfoDialogFragment
import app.databinding2.DetailTelsaRixBinding
import app.telsarix.adapter.AgroImagePagerAdapter
import app.telsarix.adapter.ProductImageSliderFragment
import app.util.AppUtils
import com.dallarel.android.R
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator
import com.dallarel.android.model.TelsaRixRequest
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.detail.dialog.AddToCartAgroDialogFragment
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity

/**
 * One agro product, opened from the product list with "agro_product_data" (the product),
 * "type_agro_cart" and "agro_product_data_update_order" (the order being updated, or null). Buying
 * opens the quantity sheet; the chosen quantity goes into the cart when creating an order, or into
 * the order's request, handed back to the list, when updating one.
 */
class DetailTelsaRixActivity : AppCompatActivity(), AddToCartAgroDialogFragment.AddToCartListener,
    ProductImageSliderFragment.OnDetailImageClickListener, AgroInfoDialogFragment.Listener {

    private lateinit var binding: DetailTelsaRixBinding
    private lateinit var viewModel: DetailTelsaRixViewModel
    private lateinit var product: TelsaRixModel
    private var cartType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_agro_product)
        viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(DetailTelsaRixViewModel::class.java)
        product = intent.getSerializableExtra("agro_product_data") as TelsaRixModel
        cartType = intent.getStringExtra("type_agro_cart") ?: "agro_order_create"
        viewModel.setProductData(product)
        viewModel.setRequest(intent.getSerializableExtra("agro_product_data_update_order") as TelsaRixRequest?)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        findViewById<TextView>(R.id.titleToolbar).text = product.name
        findViewById<TextView>(R.id.agro_detail_title_tv).text = product.name
        findViewById<TextView>(R.id.agro_detail_price_tv).text =
            AppUtils.formatRupiah(product.sellPrice.toString(), "#,###,###")
        findViewById<TextView>(R.id.agro_detail_description_tv).text = product.description
        val pagerAdapter = AgroImagePagerAdapter(supportFragmentManager)
        product.images?.let { pagerAdapter.setImages(it) }
        val pager = findViewById<ViewPager>(R.id.agro_detail_image_vp)
        pager.adapter = pagerAdapter
        findViewById<EndlessCirclePageIndicator>(R.id.indicator).setViewPager(pager)

        findViewById<ImageView>(R.id.nav_back_btn).setOnClickListener { finish() }
        binding.bottomLayout.setOnClickListener {
            // A product sold only at the hubs shows where it can be bought instead of the
            // quantity sheet.
            if (viewModel.isOnlySalesOnHub()) {
                AgroInfoDialogFragment.newInstance().show(supportFragmentManager, "AgroInfo")
            } else {
                AddToCartAgroDialogFragment.newInstance(product).show(supportFragmentManager, "AddToCartAgro")
            }
        }
    }

    override suspend fun onAddToCart(qty: Int) {
        if (cartType == "agro_order_update") {
            // The list screen shows the updated order's products in its badge and keeps it for the
            // cart.
            val request = viewModel.addProductToRequest(qty)
            runOnUiThread {
                val intent = Intent(this, ListTelsaRixActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("type_agro_cart", cartType)
                intent.putExtra("agro_product_data_update_order", request)
                startActivity(intent)
                finish()
            }
        } else {
            viewModel.addProductToCart(qty)
            runOnUiThread { finish() }
        }
    }

    override fun onDetailImageClicked(imageUrl: String) {
    }

    override fun onConfirmed() {
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            return DetailTelsaRixViewModel(InjectorUtils.provideAgroRepository()) as T
        }
    }
}
