/*
 * Shows drones in a two-column paged grid with pull-to-refresh, fed by the injected
 * DroneListViewModel. onCreate inflates the data-bound layout and starts an Appsee session. It
 * then calls initViews, which sets up the action bar, then the grid and its
 * ScrollPaginationListener, then the LiveData observer. Each page number the listener reports is
 * passed to loadDroneList. Each non-empty list replaces the adapter's items and stops the refresh
 * spinner. A refresh resets the listener's paging before calling refresh on the view model.
 */
package com.dallarel.android.view.drone.list

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.ActivityDroneListBinding
import app.drone.grid.DroneGridAdapter
import app.drone.grid.DroneListViewModel
import com.dallarel.android.util.ext.tintDrawable
import app.scroll.ScrollPaginationListener
import app.util.GridSpacingDecoration
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.DroneData
import org.koin.android.ext.android.inject

class DroneListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDroneListBinding

    private val viewModel: DroneListViewModel by inject()
    private lateinit var scrollListener: ScrollPaginationListener

    /**
     * A null or empty list returns before it touches the adapter or the spinner.
     */
    private val dronesObserver = Observer<List<DroneData>> {
        if (it.isNullOrEmpty()) {
            return@Observer
        }

        adapter.setItems(it)
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The adapter is declared after dronesObserver, but the observer's lambda reads it only when
     * it runs, and that happens after construction.
     */
    private val adapter = DroneGridAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drone_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        Appsee.start(getString(R.string.api_key_appsee))

        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow closes the screen, and the call is still passed to super.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        setupActionBar()
        setupRecyclerView()
        observeDrones()

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.refreshLayout.setOnRefreshListener {
            scrollListener.reset()
            viewModel.refresh()
        }
    }

    private fun setupRecyclerView() {
        // Two vertical columns, not reversed.
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        scrollListener = ScrollPaginationListener(layoutManager,
                object : ScrollPaginationListener.OnLoadMoreListener {
                    override fun onLoadMore(page: Int) {
                        // The listener's page number is passed on unchanged.
                        viewModel.loadDroneList(page)
                    }
                })

        binding.recyclerView.run {
            adapter = this@DroneListActivity.adapter
            setLayoutManager(layoutManager)
            // The first argument, 2, is the same as the layout manager's column count.
            addItemDecoration(GridSpacingDecoration(2, 12, 30, false))
            addOnScrollListener(scrollListener)
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = Html.fromHtml("<font color=\"#298434\">Beli Drone</font>")
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@DroneListActivity, R.color.white)))

            // If the drawable cannot be loaded, setHomeAsUpIndicator receives null and falls back
            // to the theme's default up indicator.
            val leftDrawable = ContextCompat.getDrawable(this@DroneListActivity, R.drawable.ic_left_arrow)
            leftDrawable?.tintDrawable(ContextCompat.getColor(this@DroneListActivity, R.color.colorPrimary))

            setHomeAsUpIndicator(leftDrawable)
        }
    }

    private fun observeDrones() {
        // The first page is requested before the observer is attached.
        viewModel.loadDroneList(1)
        viewModel.getDroneListLiveData().observe(this, dronesObserver)
    }
}
