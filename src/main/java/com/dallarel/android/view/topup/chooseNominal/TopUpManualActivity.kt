/*
 * Lets the user pick or type a top-up amount and then hands it to the payment chooser.
 * TopUpViewModel, built with this activity as its listener, pushes the list of preset amounts into
 * a two-column grid through onAmountOptionsLoaded, and it reports when an amount is submitted or
 * cleared. Taps in the grid go back to the view model through onItemAmountSelected. Typed text
 * flows from the input field to the view model on every change, and the cursor is kept at the end.
 * The screen closes when payment returns OK, when the up button is pressed, or when a
 * ChangeTabTopUpEvent arrives on the event bus.
 */
package com.dallarel.android.view.topup.chooseNominal

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchListBinding
import app.event.ChangeTabTopUpEvent
import app.topup.nominal.NominalAdapter
import app.topup.nominal.TopUpViewModel
import app.util.GridSpacingDecoration
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopUpManualActivity : AppCompatActivity(), TopUpViewModel.TopUpListener, NominalAdapter.AmountSelectedListener {

    lateinit var viewModel: TopUpViewModel
    /**
     * Request code for the payment screen; onActivityResult only acts on results carrying this
     * value.
     */
    private val requestCode = 1001
    lateinit var binding: SearchListBinding
    var adapter: NominalAdapter? = null

    /**
     * Called in onCreate before the view model is built, so the adapter already exists if the view
     * model reports options from its constructor.
     */
    fun setupRecyclerView(view: RecyclerView) {
        adapter = NominalAdapter("ONE_LINE")
        view.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 2)
        view.addItemDecoration(GridSpacingDecoration(2, 16, true))
        view.setLayoutManager(layoutManager)
        view.setAdapter(adapter)
    }

    override fun onAmountOptionsLoaded(itemList: List<Int>) {
        adapter?.setItems(itemList.toMutableList())
        // The selection callback is attached only here, so grid taps reach onItemAmountSelected
        // only after the first list of options has loaded.
        adapter?.setListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed payment leaves this screen open so the user can pick another
        // amount.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Delivered on the main thread. TopUpConfirmationActivity.finishWithResult posts this event,
     * so backing out of confirmation also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseTopUpEvent(event: ChangeTabTopUpEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topup_manual)

        setupRecyclerView(binding.resultList)
        viewModel = TopUpViewModel(this, this)
        binding.setSearch(viewModel)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""
        supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white)))
        supportActionBar?.elevation = 0f

        //Create a new Drawable
        val homeIcon = resources.getDrawable(R.drawable.ic_close_primary_24dp)
        // Set the drawable color/filter
        homeIcon.setColorFilter(resources.getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP)
        //Finally set the home-icon to your Toolbar
        supportActionBar?.setHomeAsUpIndicator(homeIcon)

        binding.queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit is forwarded as a plain string. The cursor is then moved to the end of
            // whatever text the field holds afterwards.
            override fun afterTextChanged(s: Editable) {
                viewModel.onAmountChanged(s.toString())

                // Keep the cursor at the end of the text
                syncCursorToEnd()
            }
        })
    }

    /**
     * Unregistered only here and not in onStop, so a close event still finishes the activity while
     * it is in the background.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemAmountSelected(amount: Int) {
        viewModel.setAmount(amount)

        // Force cursor to stay at end
        val numberField = binding.queryInput
        // Read after setAmount so that the selection lands past the text the field now holds.
        val length = numberField.length()
        numberField.setSelection(length)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        syncCursorToEnd()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun syncCursorToEnd() {
        binding.queryInput.apply {
            // A null text gives position 0, so an empty field still gets a valid selection.
            val position = text?.length ?: 0
            setSelection(position)  // Force cursor to end
        }
    }

    override fun onAmountSubmitted(data: String) {
        val intent = Intent(this, ChoosePaymentActivity::class.java)
        // The payment chooser receives the submitted string under "data" and is told the
        // transaction kind is "topup".
        intent.putExtra("data", data)
        intent.putExtra("type_view_transaction", "topup")
        startActivityForResult(intent, requestCode)
    }

    override fun onAmountCleared() {
        // Stops the grid from showing a preset as chosen after the entered amount has been
        // cleared.
        adapter?.clearSelection()
    }

}
