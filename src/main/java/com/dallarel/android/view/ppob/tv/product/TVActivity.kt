/*
 * Lists the TV cable products and starts an inquiry for the one the user taps. setupViews binds
 * the layout, creates a ProductListViewModel that reports through this activity's
 * InquiryResultView methods, and wires the RecyclerView and toolbar. The view model delivers
 * products through showProductList, which refills the adapter. A tap packs the chosen product into
 * the "data_ppob" extra that InquiryTVActivity reads. The inquiry and history callbacks do nothing
 * here, because this screen only lists products.
 */
package com.dallarel.android.view.ppob.tv.product

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListWithToolbarBinding
import app.melsato.productlist.InquiryResultView
import app.melsato.productlist.ProductListAdapter
import app.melsato.productlist.ProductListViewModel
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.ppob.tv.inquiry.InquiryTVActivity

class TVActivity : BaseActivity(), InquiryResultView {

    lateinit var binding: ListWithToolbarBinding
    /**
     * The adapter is built with the activity, so it already exists when initData attaches it and
     * when showProductList updates it.
     */
    val adapter = ProductListAdapter()
    lateinit var viewModel: ProductListViewModel

    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv)
        val myApp = MyApplication.from(this)
        val api = myApp.getComponent()
        viewModel = ProductListViewModel(this, myApp, api)
        binding.setContentState(viewModel)
        viewModel.value = this
        // This wires the list before the toolbar is set, so products the view model sends early
        // still have an adapter to land in.
        initData()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = getString(R.string.tv_cable)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Replacing the stored intent makes later getIntent() calls return the newest launch data
        // instead of the first one.
        setIntent(intent)
    }

    fun initData() {
        findViewById<RecyclerView>(R.id.provider_rv).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }
        adapter.listener = object : ProductListAdapter.OnItemClickListener {
            override fun onItemClicked(dataPpob: PpobList.Data.Datappob) {
                    val intent = Intent(this@TVActivity, InquiryTVActivity::class.java)
                    // The key has to stay "data_ppob", since InquiryTVActivity casts that extra
                    // back to Datappob.
                    intent.putExtra("data_ppob", dataPpob)
                    this@TVActivity.startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onTransactionSuccess(value: Inquiry) {

    }

    override fun onTransactionFailed(value: Inquiry) {

    }

    override fun onTransactionFailed(value: String) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgressDialog() {
        // The dialog itself is handled by BaseActivity.
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        // BaseActivity's dismissProgressDialog matches the showProgressDialog call above.
        dismissProgressDialog()
    }

    override fun showErrorMessage(message: String) {

    }

    override fun showProductList(dataList: MutableList<PpobList.Data.Datappob>) {
        // Each call replaces the adapter's products with the latest list from the view model.
        adapter.updateProducts(dataList)
    }

    override fun showHistoryList(data: MutableList<Data.History>, numberType: String) {

    }
}
