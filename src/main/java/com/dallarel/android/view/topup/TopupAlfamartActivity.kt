/*
 * Shows a top-up screen where the user either types an amount or picks one from a two-column grid
 * of preset values. The grid's adapter is created before the view model, and the view model
 * reports loaded amounts and cleared input back through this activity's listener methods. A tapped
 * preset is passed back to the view model. The activity listens on the default EventBus between
 * onStart and onDestroy and closes itself when a ChangeTabTopUpEvent arrives.
 */
package com.dallarel.android.view.topup

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ClaimCallback
import com.dallarel.android.R
import app.databinding2.FormFieldsBinding
import app.event.ChangeTabTopUpEvent
import app.util.DecimalEditTextWatcher
import app.util.GridSpacingDecoration
import app.topup.nominal.NominalAdapter
import app.viewmodel.TopUpAmountViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopupAlfamartActivity : AppCompatActivity(), ClaimCallback, TopUpAmountViewModel.AmountListener, NominalAdapter.AmountSelectedListener {

    private lateinit var binding: FormFieldsBinding
    private lateinit var viewModel: TopUpAmountViewModel
    /**
     * Stays null until setupRecyclerView runs. The safe calls below drop any view model callback
     * that arrives before then.
     */
    private var adapter: NominalAdapter? = null

    fun setupRecyclerView(view: RecyclerView) {
        adapter = NominalAdapter("TWO_LINE")
        view.setHasFixedSize(true)
        // The grid's two columns must match spanCount below, so that the spacing decoration
        // computes the column gaps correctly.
        val layoutManager = GridLayoutManager(this, 2)
        val spanCount = 2
        val spacing = 16
        val includeEdge = true
        view.addItemDecoration(GridSpacingDecoration(spanCount, spacing, includeEdge))
        view.layoutManager = layoutManager
        view.adapter = adapter
        // Turning off nested scrolling lets the grid scroll with its parent instead of on its own.
        ViewCompat.setNestedScrollingEnabled(view, false)
    }

    override fun onAmountsLoaded(itemList: List<Array<Int>>) {
        adapter?.setTwoLineItems(itemList.toMutableList())
        // The selection listener is attached only once items are loaded, so taps can reach
        // onItemAmountSelected only after this point.
        adapter?.setListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseTopUpEvent(event: ChangeTabTopUpEvent) {
        finish()
    }

    override fun onInputCleared() {
        adapter?.clearSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_amount_topup_alfamart)
        // The recycler view is set up before the view model is built, so an amounts callback fired
        // from the view model's constructor finds a non-null adapter.
        setupRecyclerView(binding.recyclerView)
        viewModel = TopUpAmountViewModel(this, this)
        binding.setItem(viewModel)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.title_topup_balance_alfamart_activity)

        // Reformats the typed text as the user edits it.
        binding.inputField.addTextChangedListener(DecimalEditTextWatcher(binding.inputField))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemAmountSelected(amount: Int) {
        viewModel.setAmount(amount)
        // After the view model writes the amount into the field, the cursor moves to the end of
        // the text.
        binding.inputField.setSelection(binding.inputField.length())
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button closes the screen, but the call still falls through to the
            // superclass result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per instance. The isRegistered check avoids registering
        // twice, because unregistering happens only once, in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

}
