/*
 * Shows a paged, pull-to-refresh list of job submissions from the injected JobHistoryViewModel,
 * and opens ProjectDetailActivity when an item is tapped. onViewCreated sets up the refresh
 * layout, the recycler view with its endless scroll listener, and the LiveData observer. The
 * observer stops the refresh spinner and passes each non-empty list to the adapter. Scrolling asks
 * for further pages. Swipe-to-refresh and a ReloadDroneTransactionsEvent from EventBus both reset
 * the listener's paging before reloading. The fragment registers with EventBus in onStart and
 * unregisters in onDestroy.
 */
package com.dallarel.android.view.drone.job.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dallarel.core.data.entity.drone.JobSubmission
import app.databinding2.FragmentHistoryJobBinding
import app.event.ReloadDroneTransactionsEvent
import app.scroll.EndlessScrollListener
import app.ui.jobhistory.JobHistoryAdapter
import app.ui.jobhistory.JobHistoryViewModel
import com.dallarel.android.R
import com.dallarel.android.customview.LinearLayoutManagerWrapper
import com.dallarel.android.view.drone.job.detail.ProjectDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

class HistoryJobFragment : Fragment() {

    private lateinit var binding: FragmentHistoryJobBinding

    private val adapter = JobHistoryAdapter()
    private val viewModel: JobHistoryViewModel by inject()
    private lateinit var scrollListener: EndlessScrollListener

    companion object {
        @JvmStatic
        fun newInstance() =
            HistoryJobFragment()
    }

    /**
     * A null or empty list only clears the spinner and returns, so the adapter keeps the rows it
     * already shows.
     */
    private val submissionsObserver = Observer<List<JobSubmission>> { list ->
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.isRefreshing = false
            return@Observer
        }

        binding.refreshLayout.isRefreshing = false
        adapter.updateData(list)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManagerWrapper(requireContext())
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The listener's page number is raised by one before the request, so a callback
                // with page 1 asks for page 2; page 1 itself is requested by observeJobs.
                viewModel.loadPage(page + 1)
            }

            override fun onFirstItemVisible(isVisible: Boolean) {}
        }

        binding.jobList.run {
            adapter = this@HistoryJobFragment.adapter
            setLayoutManager(layoutManager)
            addOnScrollListener(scrollListener)
        }

        adapter.listener = object : JobHistoryAdapter.OnJobSubmissionClickListener {
            override fun onClick(data: JobSubmission) {
                val intent = Intent(requireActivity(), ProjectDetailActivity::class.java)
                // The extra is null when the submission has no job.
                intent.putExtra("job_id",data.job?.id)
                startActivity(intent)
            }

        }
    }

    private fun initViews() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                // Resetting first lets the endless listener count pages from the start again, so
                // load-more can fire again after the refresh.
                scrollListener.reset()
                this@HistoryJobFragment.viewModel.refresh()
            }
        }

        setupRecyclerView()
        observeJobs()
    }

    private fun observeJobs() {
        // The first page is requested before the observer is attached, and the observer then
        // receives whatever the view model posts.
        viewModel.loadPage(1)
        viewModel.jobs.observe(this, submissionsObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_history_job, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ReloadDroneTransactionsEvent) {
        // The spinner is shown here and cleared by submissionsObserver when the reloaded list
        // arrives.
        scrollListener.reset()
        binding.refreshLayout.isRefreshing = true
        viewModel.loadPage(1)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground but unregistering happens only in
        // onDestroy, so this check keeps the fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
