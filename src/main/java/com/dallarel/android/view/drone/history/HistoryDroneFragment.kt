/*
 * Shows a paged list of drone orders in a RecyclerView, fed by an injected view model.
 * onViewCreated sets up pull-to-refresh and the list with its endless-scroll listener, then
 * requests page 1 and observes the order list. The observer hands each non-empty list to the
 * adapter and always stops the refresh spinner. Tapping a row opens the purchase detail screen
 * with that order's id. The fragment registers on the default EventBus in onStart and unregisters
 * in onDestroyView, and a reload event resets paging and loads page 1 again.
 */
package com.dallarel.android.view.drone.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentHistoryDroneBinding
import app.drone.history.DroneHistoryAdapter
import app.drone.history.DroneHistoryViewModel
import app.event.ReloadDroneTransactionsEvent
import app.scroll.EndlessScrollListener
import com.dallarel.android.R
import com.dallarel.android.customview.LinearLayoutManagerWrapper
import com.dallarel.android.view.drone.history.detail.HistoryPurchaseDetailActivity
import com.dallarel.core.data.entity.drone.DroneOrderData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class HistoryDroneFragment : Fragment() {
    private lateinit var binding: FragmentHistoryDroneBinding
    private val adapter: DroneHistoryAdapter = DroneHistoryAdapter()
    private val viewModel by inject<DroneHistoryViewModel>()
    private lateinit var scrollListener: EndlessScrollListener


    /**
     * A null or empty list only stops the spinner, so the items already in the adapter stay on
     * screen.
     */
    private val listObserver = Observer<List<DroneOrderData>> { list ->
        if (list == null || list.isEmpty()) {
            binding.refreshLayout.setRefreshing(false)
        } else {
            binding.refreshLayout.setRefreshing(false)
            adapter.updateItems(list)
        }
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManagerWrapper(requireContext())
        // This field must be assigned here before the refresh listener or the reload event calls
        // reset on it; otherwise the lateinit access throws.
        scrollListener = object : EndlessScrollListener(manager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Requests the page after the one the listener reports, so a reported page 1 loads
                // page 2.
                viewModel.loadPage(currentPage + 1)
            }


            override fun onFirstItemVisible(isFirstItemVisible: Boolean) {
            }


        }

        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        adapter.onItemClickListener = object : DroneHistoryAdapter.OnItemClickListener {
            override fun onClick(orderId : String) {
                val intent = Intent(requireActivity(), HistoryPurchaseDetailActivity::class.java)
                // The "data_id" key must match the one HistoryPurchaseDetailActivity reads in
                // loadDetail, or the detail screen loads nothing.
                intent.putExtra("data_id", orderId)
                startActivity(intent)
            }
        }
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes endless paging count from the start again, so later scrolls
            // ask for page 2 and onward instead of continuing from old page numbers.
            scrollListener.reset()
            binding.refreshLayout.isRefreshing = true
            viewModel.reload()
        }

        setupRecyclerView()
        observeData()
    }

    private fun observeData() {
        // Page 1 is requested before the observer is attached; the list still arrives once
        // observation begins.
        viewModel.loadPage(1)
        viewModel.observableOrders.observe(this, listObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val data = it.getString(ARG_KEY_1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_drone, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, so events stop arriving once the binding's view
        // is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which is needed because it touches the
     * refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ReloadDroneTransactionsEvent) {
        scrollListener.reset()
        binding.refreshLayout.isRefreshing = true
        // Unlike the pull-to-refresh path, this calls loadPage(1) rather than reload.
        viewModel.loadPage(1)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an already registered subscriber registers again, and onStart can run
        // again while the view still exists.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    companion object {
        private const val ARG_KEY_1 = ""

        @JvmStatic
        fun newInstance(param: String): HistoryDroneFragment {
            val fragment = HistoryDroneFragment()
            val args = Bundle()
            // The param is stored in the arguments bundle, which is read back in onCreate.
            args.putString(ARG_KEY_1, param)
            fragment.arguments = args
            return fragment
        }
    }
}
