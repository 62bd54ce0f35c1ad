/*
 * Shows a paged, pull-to-refresh list of jobs filtered by a job type passed in the fragment
 * arguments. onCreate reads the type, then onViewCreated wires the RecyclerView with an
 * endless-scroll listener. It then sets the filter on the injected view model, requests page 1 and
 * observes the job list. Scrolling near the end asks for the next page, and pulling to refresh
 * resets the listener and calls refresh. Each non-empty list the view model emits replaces the
 * adapter contents and stops the spinner.
 */
package com.dallarel.android.view.drone.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dallarel.android.R
import com.dallarel.android.customview.LinearLayoutManagerWrapper
import app.databinding2.SwipeRefreshListBinding
import app.drone.job.list.JobListAdapter
import app.drone.job.list.JobListViewModel
import app.scroll.EndlessScrollListener
import com.dallarel.core.data.entity.drone.Job
import kotlinx.android.synthetic.main.fragment_job_list.*
import org.koin.android.ext.android.inject

class JobListFragment : Fragment() {

    private val viewModel: JobListViewModel by inject()

    /**
     * Stays null when there are no arguments or no "job_type" key, and is passed to setSearch
     * unchanged.
     */
    private var jobType: String? = null
    lateinit var jobListAdapter: JobListAdapter
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var binding: SwipeRefreshListBinding

    companion object JobListFactory {

        @JvmStatic
        fun newInstance(jobType: String): JobListFragment {
            val fragment = JobListFragment()

            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putString("job_type", jobType)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jobType = it.getString("job_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_list, container, false)
        binding.viewState = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        jobListAdapter = JobListAdapter()
        val llm = LinearLayoutManagerWrapper(requireContext())
        scrollListener = object : EndlessScrollListener(llm) {
            override fun onFirstItemVisible(isFirstVisible: Boolean) {
                // do nothing
            }

            override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView?) {
                // Requests the page after the one the listener reports, since page 1 is already
                // loaded in observeViewModel.
                viewModel.loadPage(page + 1)
            }
        }

        // The listener starts from its reset state before it is attached to the list.
        scrollListener.reset()

        job_rv?.apply {
            adapter = jobListAdapter
            layoutManager = llm
            addOnScrollListener(scrollListener)
        }
    }

    private fun setupViews() {
        setupRecyclerView()
        observeViewModel()

        refresh_layout.apply {
            setOnRefreshListener {
                // Reset comes before refresh so the listener's paging state starts over together
                // with the reloaded data.
                scrollListener.reset()
                viewModel.refresh()
            }
            isRefreshing = false
        }
    }

    private fun observeViewModel() {
        // The filter is set before the first load so that page 1 is fetched for this tab's job
        // type only.
        viewModel.setSearch(jobType)
        viewModel.loadPage(1)

        viewModel.jobList.observe(this, jobsObserver)
    }

    /**
     * Null or empty lists are ignored, so they neither clear the adapter nor stop the refresh
     * spinner.
     */
    private val jobsObserver = Observer<List<Job>> { jobs ->
        if (jobs?.isNotEmpty() == true) {
            jobListAdapter.setJobs(jobs)
            refresh_layout.isRefreshing = false
        }
    }
}
