/*
 * Shows a three-column grid of preset top-up amounts and hands the chosen amount to a view model.
 * The view model pushes its amount list through showAmounts. When the top-up completes, it calls
 * onTopUpFinished, which returns RESULT_OK to the caller and closes the screen.
 */
package com.dallarel.android.view.topup

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ClaimCallback
import com.dallarel.android.R
import app.databinding2.RecyclerListBinding
import app.util.GridSpacingDecoration
import app.topup.nominal.NominalAdapter
import app.viewmodel.TopUpViewModel

class TopupMidtransActivity : AppCompatActivity(), ClaimCallback, TopUpViewModel.TopUpView {

    private lateinit var binding: RecyclerListBinding
    private lateinit var viewModel: TopUpViewModel
    private var adapter: NominalAdapter? = null

    override fun onTopUpFinished() {
        // Sends the intent that started this activity back as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setupRecyclerView(view: RecyclerView) {
        adapter = NominalAdapter("ONE_LINE")
        view.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 3)
        val spanCount = 3
        val spacing = 8
        val includeEdge = true
        view.addItemDecoration(GridSpacingDecoration(spanCount, spacing, includeEdge))
        view.layoutManager = layoutManager
        view.adapter = adapter
        // The selection listener reads the lateinit viewModel, which is assigned later in
        // onCreate. A tap can only arrive after onCreate returns.
        adapter?.notifyDataSetChanged()
        adapter?.setListener(object : NominalAdapter.AmountSelectedListener{
            override fun onItemAmountSelected(amount: Int) {
                viewModel.setSelectedAmount(amount)
            }

        })
    }

    override fun showAmounts(data: List<Int>) {
        // Takes the adapter currently attached to the list, cast to NominalAdapter, and stores it
        // in the field before loading the amounts.
        adapter = binding.itemList.adapter as NominalAdapter
        adapter?.setItems(data.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_amount_topup_midtrans)
        // The grid and its adapter must exist before the view model is built, since showAmounts
        // reads the list's adapter.
        setupRecyclerView(binding.itemList)
        viewModel = TopUpViewModel(this, this)
        binding.setRecyclerViewModel(viewModel)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.title_topup_va_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
