package com.dallarel.android.view.topup

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityGenerateCodeAlfamartBinding
import app.viewmodel.TopUpGenerateCodeViewModel
import com.dallarel.android.R
import com.dallarel.android.model.TopUpHistory

/**
 * An Alfamart top-up just created: its amount, admin fee and total, and the button that asks for
 * the payment code to show at the cashier. The top-up arrives as the "data" extra.
 */
class TopupGenerateCodeAlfamartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGenerateCodeAlfamartBinding
    private lateinit var viewModel: TopUpGenerateCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_code_alfamart)
        val data = intent.getSerializableExtra("data") as TopUpHistory.Data.History
        viewModel = TopUpGenerateCodeViewModel(this, data)
        binding.setViewModel(viewModel)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_topup_balance_alfamart_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
