/*
 * Shows a paged, swipe-refreshable history of job submissions from an injected
 * JobHistoryViewModel. After onCreate binds the layout, init sets up the action bar and refresh,
 * and setupRefresh ends by calling setupList. setupList creates the scroll listener, requests page
 * 1 and observes the jobs LiveData into the adapter. Swipe refresh and
 * ReloadDroneTransactionsEvent both go through reloadList, which resets paging before reloading
 * page 1. The event subscription is registered in onStart and removed only in onDestroy, so events
 * still arrive while the activity is stopped.
 */
package com.dallarel.android.view.drone.pilot.history

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.ActivityHistoryProjectBindingImpl
import app.drone.history2.JobHistoryAdapter
import app.drone.history2.JobHistoryViewModel
import app.event.ReloadDroneTransactionsEvent
import com.dallarel.android.util.ext.tintDrawable
import app.scroll.EndlessScrollListener
import com.dallarel.android.R
import com.dallarel.android.customview.LinearLayoutManagerWrapper
import com.dallarel.android.view.drone.job.JobListActivity
import com.dallarel.android.view.drone.pilot.history.detail.HistoryPilotDetailActivity
import com.dallarel.core.data.entity.drone.JobSubmission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class HistoryProjectActivity : AppCompatActivity() {

    private val adapter = JobHistoryAdapter()
    private lateinit var binding: ActivityHistoryProjectBindingImpl
    private lateinit var scrollListener: EndlessScrollListener
    /**
     * Koin resolves the view model lazily on first access, which is the binding assignment in
     * onCreate.
     */
    private val viewModel by inject<JobHistoryViewModel>()

    /**
     * Every result stops the refresh spinner. Any non-null list, empty included, replaces the
     * adapter contents; a null result leaves them as they were.
     */
    private val jobsObserver = Observer<List<JobSubmission>> {
        val swipe = findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
        swipe.isRefreshing = false
        if (it != null) {
            adapter.setJobs(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_project)
        binding.listModel = viewModel
        binding.lifecycleOwner = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        init()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(e: ReloadDroneTransactionsEvent) {
        reloadList()
    }

    override fun onResume() {
        super.onResume()
        setupActionBar()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, but unregistering happens only in onDestroy, so
        // this guard prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun setupList() {
        val lm = LinearLayoutManagerWrapper(this)
        scrollListener = object : EndlessScrollListener(lm) {
            // Passes the listener's page counter plus one to the view model; the first page is
            // requested separately with loadHistory(1).
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.loadHistory(page + 1)
            }

            override fun onFirstItemVisible(isVisible: Boolean) {}
        }

        binding.list.apply {
            layoutManager = lm
            adapter = this@HistoryProjectActivity.adapter
            addOnScrollListener(scrollListener)
        }

        // The first page is requested before observing, but LiveData still delivers the latest
        // value to the observer once it subscribes while the activity is active.
        viewModel.loadHistory(1)
        viewModel.getJobs().observe(this, jobsObserver)

        adapter.listener = object : JobHistoryAdapter.OnJobClickListener {
            override fun onClick(data: JobSubmission) {
                startActivity(Intent(this@HistoryProjectActivity,HistoryPilotDetailActivity::class.java).apply {
                    // The submission id is passed under the job_id extra key.
                    putExtra("job_id", data.id)
                })
            }
        }

        // Tapping the empty-state text opens the job list.
        binding.emptyText.setOnClickListener {
            startActivity(Intent(this, JobListActivity::class.java))
        }

    }

    private fun init() {
        setupActionBar()
        setupRefresh()
    }

    private fun reloadList() {
        // Resetting first clears the scroll listener's paging state before page 1 is reloaded.
        // scrollListener is lateinit and is set in setupList, which onCreate reaches before any
        // refresh or event can call this method.
        scrollListener.reset()
        viewModel.loadHistory(1)
    }

    private fun setupRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.sw_refresh).setOnRefreshListener {
            reloadList()
        }

        setupList()
    }

    /**
     * Called from both onCreate and onResume. It sets the up indicator, a white background and a
     * title colored with an HTML font tag, and the tint is skipped when the arrow drawable is
     * null.
     */
    private fun setupActionBar() {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.title = Html.fromHtml("<font color=\"#298434\">Histori Proyek</font>")
            supportActionBar.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
            val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_left_arrow)
            upArrow?.tintDrawable(ContextCompat.getColor(this, R.color.colorPrimary))
            supportActionBar.setHomeAsUpIndicator(upArrow)
        }
    }
}
