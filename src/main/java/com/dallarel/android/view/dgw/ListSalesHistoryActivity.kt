/*
 * Shows sales history for the date range given in the intent, loading more pages as the user
 * scrolls. onCreate attaches the adapter and the endless scroll listener, then builds
 * SalesHistoryViewModel with the activity as its HistoryListener. Scrolling near the end calls
 * loadHistory, and results come back through onHistoryLoaded. The listener is attached before
 * viewModel is assigned; it only reads viewModel during a scroll, after onCreate has returned.
 */
package com.dallarel.android.view.dgw

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsee.Appsee
import com.dallarel.android.R
import app.adapter.SalesHistoryAdapter
import app.databinding2.ListRefreshBinding
import com.dallarel.android.model.SalesHistory
import app.scroll.EndlessScrollListener
import app.customer.ui.SalesHistoryViewModel
import timber.log.Timber

class ListSalesHistoryActivity : AppCompatActivity(), SalesHistoryViewModel.HistoryListener {

    private lateinit var viewModel: SalesHistoryViewModel
    private lateinit var binding: ListRefreshBinding
    private lateinit var scrollListener: EndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_sales_history)
        setUpRecyclerView(binding.listView)
        viewModel = SalesHistoryViewModel(
            this, this,
            intent.getStringExtra("startDate"),
            intent.getStringExtra("endDate")
        )
        binding.setListViewModel(viewModel)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.sales_history)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each loaded list is passed to setItems. A list with no SalesHistoryAdapter gives null, and
     * nothing happens.
     */
    override fun onHistoryLoaded(itemList: List<SalesHistory.Data.History>) {
        val adapter = binding.listView.adapter as SalesHistoryAdapter?
        adapter?.setItems(itemList)
    }

    private fun setUpRecyclerView(view: RecyclerView) {
        view.adapter = SalesHistoryAdapter()
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        view.layoutManager = manager
        // Kept in a field but only attached here. onLoadMore ignores page and totalItemsCount,
        // since loadHistory takes no arguments.
        scrollListener = object : EndlessScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                Timber.d("Load More")
                viewModel.loadHistory()
            }

            // No action when the first item's visibility changes.
            override fun onFirstItemVisible(isShow: Boolean) {}
        }
        view.addOnScrollListener(scrollListener)
    }
}
