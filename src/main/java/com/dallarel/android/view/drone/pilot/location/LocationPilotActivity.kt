/*
 * Lets the user search locations and collect several of them as chips, then returns the choice to
 * the caller. Every search, refresh or keystroke goes through `loadLocations`, which clears the
 * adapter, asks `ChooseLocationViewModel` to load and attaches one shared observer to its
 * `locations` LiveData. The observer merges the results into `LocationAdapter` through DiffUtil.
 * Tapping a row calls `viewModel.addLocation`, and the view model reports back through its
 * listener, which adds a removable chip. Saving returns `selectedLocations` under "data" with
 * RESULT_OK. Leaving with a selection asks for confirmation and, if confirmed, returns an empty
 * map instead.
 */
package com.dallarel.android.view.drone.pilot.location

import app.ui.location.choose.ChooseLocationViewModel
import app.ui.location.choose.LocationAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.dallarel.android.R
import app.databinding2.FilterBinding
import app.util.diff.LocationDiffCallback
import com.dallarel.core.data.entity.drone.Location
import org.koin.android.ext.android.inject
import timber.log.Timber

class LocationPilotActivity : AppCompatActivity() {
    private lateinit var binding: FilterBinding

    private val viewModel: ChooseLocationViewModel by inject()

    private val adapter = LocationAdapter()

    /**
     * A single observer instance is reused because `loadLocations` calls `observe` again on every
     * search, and LiveData ignores a repeat registration of the same observer with the same owner.
     */
    private val locationsObserver = object : Observer<List<Location>?> {
        override fun onChanged(locations: List<Location>?) {
            if (!locations.isNullOrEmpty()) {
                val oldList = adapter.locations
                // New results are appended to what the adapter already holds, so 3 held rows plus
                // 2 arriving gives 5.
                val newList = oldList + locations
                // The diff is computed from the old list before `replaceLocations` swaps it out.
                // The updates are dispatched only after the swap, so the adapter's data matches
                // the positions it is told about.
                val result = DiffUtil.calculateDiff(LocationDiffCallback(oldList, newList))
                adapter.replaceLocations(newList)
                result.dispatchUpdatesTo(adapter)
                findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
            } else {
                findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
                findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_error).text = "Tidak ada data"
            }
        }
    }

    override fun onBackPressed() {
        handleExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_location)
        binding.filter = viewModel
        binding.lifecycleOwner = this

        setupListeners()

        // This runs after `setupListeners`, so `viewModel.listener` is already assigned when the
        // selection is restored from the intent.
        viewModel.restoreSelection(intent)

        // An empty query loads the initial, unfiltered list.
        loadLocations("")
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        adapter.listener = object : LocationAdapter.OnLocationClickListener {
            override fun onClick(item: Location) {
                viewModel.addLocation(item)
            }
        }
    }

    private fun setupListeners() {
        // `setupSwipeRefresh` also wires the RecyclerView and its click listener, so the list is
        // ready before any load starts.
        setupSwipeRefresh()

        findViewById<ImageView>(R.id.btn_close).setOnClickListener { handleExit() }
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", viewModel.selectedLocations)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every text change starts a new load immediately, with no delay between keystrokes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loadLocations(s.toString())
            }
        })

        viewModel.listener = object : ChooseLocationViewModel.LocationListener {

            // The chip shows the reported string, and closing it passes the chip's text back to
            // `removeLocation`, so removal uses the same value that was added.
            override fun onLocationAdded(item: String) {
                Timber.d("addChipToGroup")
                var chip = Chip(this@LocationPilotActivity)
                chip.text = item
                chip.setChipIconTintResource(R.color.chip_Tint)
                chip.isCloseIconVisible = true
                chip.isClickable = true
                chip.isCheckable = false
                binding.chipGroup.addView(chip)
                chip.setOnCloseIconClickListener {
                    binding.chipGroup.removeView(chip)
                    viewModel.removeLocation(chip.text.toString())
                }
            }

            override fun onError(error: String) {
                findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
                findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_error).text = error
            }
        }
    }

    /**
     * Confirming the discard returns an empty map, still under RESULT_OK, so the caller receives
     * no selections.
     */
    private fun returnEmptyResult() {
        val intent = Intent()
        intent.putExtra("data", HashMap<String, String>())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupSwipeRefresh() {
        // The spinner is shown before the first load starts. The observer or the error callback is
        // what turns it off.
        findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.sw_refresh).setOnRefreshListener {
            loadLocations(findViewById<EditText>(R.id.et_search).text.toString())
        }

        setupRecyclerView()
    }

    private fun handleExit() {
        // With nothing selected there is nothing to lose, so the screen closes at once and returns
        // the empty selection. Otherwise the user must confirm.
        if (viewModel.selectedLocations.size == 0) {
            val intent = Intent()
            intent.putExtra("data", viewModel.selectedLocations)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val dialog = AlertDialog.Builder(this)
                .setMessage("Abaikan perubahan?")
                .setPositiveButton("Abaikan") { _, _ -> returnEmptyResult() }
                .setNegativeButton("Batal", DismissClickListener)
                .create()

            // AlertDialog buttons exist only once the dialog is shown, so they are restyled after
            // `show()`.
            dialog.show()

            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.tree_green))
            positiveButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))

            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.tree_green))
            negativeButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    /**
     * A stateless singleton is enough, because the listener only dismisses the dialog it receives.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * `s` is the search text. An empty string requests the unfiltered list.
     */
    private fun loadLocations(s: String) {
        findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = true
        adapter.clearLocations()
        viewModel.loadLocations(s)
        viewModel.locations.observe(this, locationsObserver)
    }
}
