/*
 * Shows a transaction receipt built from the launch intent. ReceiptViewModel takes the intent and
 * drives the page state through the binding. bindProducts separately reads the "data" Receipt
 * extra and lists its product rows. The download button passes the binding's scroll content to the
 * view model to be saved as an image.
 */
package com.dallarel.android.view.receipt

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ScrollListBinding
import app.receipt.view.ReceiptViewModel
import com.dallarel.android.R
import com.dallarel.android.model.Receipt

class ReceiptActivity : AppCompatActivity() {

    lateinit var binding: ScrollListBinding
    lateinit var viewModel: ReceiptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        // This binding supplies contentScroll to the download action and receives the view model
        // as the page state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt)
        viewModel = ReceiptViewModel(this, intent)
        binding.setPageState(viewModel)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // A close icon, an empty title, zero elevation and a white background give a flat
            // header for the receipt.
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp)
            title = ""
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        }

        bindProducts()
        findViewById<TextView>(R.id.download_btn).setOnClickListener {
            // The whole scroll content is passed, so the saved image covers the full receipt and
            // not just the visible part.
            viewModel.saveReceiptImage(binding.contentScroll)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up acts like back, returning to whichever screen opened the receipt instead of a
                // fixed parent.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun bindProducts() {
        // When the extra is missing or null, or listProduct is null, no adapter is set and the
        // product list stays empty.
        val data = intent.getSerializableExtra("data") as Receipt?
        if (data != null) {
            val products = data.listProduct
            if (products != null) {
                val adapter = ProductAdapter(products)
                findViewById<RecyclerView>(R.id.products_rv).let {
                    it.adapter = adapter
                    it.layoutManager = LinearLayoutManager(this)
                }
            }
        }
    }

    /**
     * Each product is a string map, and only the "product_name" and "product_price" keys are read.
     */
    inner class ProductAdapter(private val products: List<HashMap<String, String>>) :
        RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_product_receipt, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return products.size
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            holder.bind(products[position])
        }

        inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * Both views are looked up once per holder, not on every bind.
             */
            private val nameView = view.findViewById<View>(R.id.item_product_name_tv) as TextView
            private val priceView = view.findViewById<View>(R.id.item_product_price_tv) as TextView

            fun bind(hashMap: HashMap<String, String>) {
                // A missing key gives null, which TextView shows as empty text.
                nameView.text = hashMap["product_name"]
                priceView.text = hashMap["product_price"]
            }

        }
    }

}
