/*
 * Shows the sales history screen: the layout is inflated through data binding and given a
 * DateSearchViewModel built with this activity, and the action bar gets an up arrow and the sales
 * history title.
 */
package com.dallarel.android.view.dgw

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.LoginFormBinding
import app.customer.ui.DateSearchViewModel
import com.appsee.Appsee
import com.dallarel.android.R

class SalesHistoryActivity : AppCompatActivity() {

    private lateinit var binding: LoginFormBinding
    private lateinit var viewModel: DateSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))

        binding = DataBindingUtil.setContentView(this@SalesHistoryActivity, R.layout.activity_sales_history)
        viewModel = DateSearchViewModel(this)

        binding.setViewModel(viewModel)


        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.sales_history)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, and every item still goes on to the default
        // handling.
        if (item.itemId === android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
