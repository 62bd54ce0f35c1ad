/*
 * Lists items from ChooseItemViewModel and returns the picked TempOrder to the caller under the
 * "data" extra with RESULT_OK. onCreate sets up the adapter before creating the view model, and
 * the view model receives the activity twice, as the listener and the callback. onResume calls
 * reload on every visit, and loaded items come back through onItemsLoaded, which fills the adapter
 * and attaches the click handler.
 */
package com.dallarel.android.view.dgw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsee.Appsee
import app.ClaimCallback
import com.dallarel.android.R
import app.adapter.ItemChooserAdapter
import app.databinding2.ChooseItemBinding
import com.dallarel.android.model.Item
import com.dallarel.android.model.db.TempOrder
import com.dallarel.android.model.db.TempOrderRepo
import app.customer.ui.ChooseItemViewModel

class ChooseItemActivity : AppCompatActivity(), ClaimCallback, ChooseItemViewModel.ItemListener {

    private lateinit var viewModel: ChooseItemViewModel
    private lateinit var binding: ChooseItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_item)
        // Must come first: onItemsLoaded finds the adapter through the list, not through a field.
        setUpRecyclerView(binding.listView)
        viewModel = ChooseItemViewModel(this, this)
        binding.viewModel = viewModel
        TempOrderRepo(this)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.add_item)
        }
    }

    /**
     * Up finishes without setting a result, so the caller gets RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each load replaces the items and the listener. If the list has no adapter, the cast gives
     * null and nothing happens.
     */
    override fun onItemsLoaded(items: List<Item.Data.Detail>?) {
        val adapter = binding.listView.adapter as ItemChooserAdapter?
        adapter?.setItems(items)
        adapter?.setListener(object : ItemChooserAdapter.ItemClickListener {
            override fun onClick(data: TempOrder?) {
                // A null pick finishes like back, with no result.
                if (data != null) {
                    val intent = Intent()
                    intent.putExtra("data", data)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first start, right after onCreate, so the first load happens here.
        viewModel.reload()
    }

    private fun setUpRecyclerView(view: RecyclerView) {
        view.adapter = ItemChooserAdapter()
        view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
}
