/*
 * Shows the user's agro order history grouped by month with endless scrolling. onCreateView
 * inflates the binding and builds ListOrderAgroViewModel through a factory, and onActivityCreated
 * then wires the list, observes the view model and asks for page 1. That order matters, because
 * setupRecyclerView uses viewModel. Scrolling down counts loaded transactions and asks for the
 * next page near the end. Swipe refresh, the retry button and an AccountBalanceEvent from EventBus
 * each reset the paging fields and reload from page 1.
 */
package app.agro.order.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.EmptyStateListener
import app.event.AccountBalanceEvent
import app.prilafen.parse.Outcome
import com.dallarel.android.R
import app.databinding2.FragmentListOrderAgroBinding
import com.dallarel.android.model.MonthItem
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity
import kotlinx.android.synthetic.main.fragment_list_order_agro.*
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import common.util.prefs.PrefsHelper

class ListOrderAgroFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, EmptyStateListener {

    /**
     * Number of transactions summed over the adapter's month items, not adapter rows; it is
     * recomputed on each downward scroll.
     */
    var totalItems = 0
    /**
     * Total seen when the last load was counted as finished; a larger total ends the current load.
     */
    private var previousTotal = 0
    private val adapter = MonthOrderAdapter()
    /**
     * Starts true so the first page's arrival is detected when the total rises above 0.
     */
    private var isLoading = true
    private var visibleThreshold = 5

    private var currentPage = 1

    private lateinit var viewModel: ListOrderAgroViewModel

    /**
     * Returns paging to page 1 and empties the adapter so the next pages are counted from zero.
     */
    fun reset() {
        adapter.clearMonths()
        totalItems = 0
        previousTotal = 0
        currentPage = 1
    }

    // The value is not kept.
    fun setFirstVisibleItemPosition(position: Int) {}

    // The value is not kept.
    fun setVisibleItemCount(count: Int) {}

    /**
     * Load next page
     */
    private fun requestPage(page: Int) {

        viewModel.fetchPage(page)
    }

    private fun setupRecyclerView() {
        this.listView.adapter = adapter

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        this.listView.layoutManager = layoutManager
        this.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls drive paging.
                if (dy > 0) {
                    setVisibleItemCount(layoutManager.childCount)
                    if (adapter.getMonthItems().size > 0) {
                        // Example: months holding 10 and 3 transactions give a total of 13; a
                        // month with a null list adds nothing.
                        totalItems = 0
                        adapter.getMonthItems().forEach {
                            if (it.productAgroChemical != null) {
                                totalItems += it.productAgroChemical!!.size
                            }
                        }
                    }
                    setFirstVisibleItemPosition(layoutManager.findFirstVisibleItemPosition())
                    val lastVisibleItemPosition = adapter.layoutManager!!.findLastVisibleItemPosition()
                    // A request counts as done only when the total grows. Example: previousTotal
                    // 10 and a total of 20 clear isLoading and store 20. A page that adds nothing
                    // keeps isLoading true, so no further page is asked for.
                    if (isLoading) {
                        if (totalItems > previousTotal) {
                            isLoading = false
                            previousTotal = totalItems
                        }
                    }
                    // Example: a total of 20, a last visible position of 16 and a threshold of 5
                    // give 21 > 20, so the next page is requested and loading is flagged again.
                    if (!isLoading && lastVisibleItemPosition + visibleThreshold > totalItems) {
                        //End has been reached
                        currentPage += 1
                        requestPage(currentPage)
                        Timber.d("Load more train :" + currentPage)
                        isLoading = true
                    }
                }
            }
        })

        adapter.listener = this
        listView.isFocusable = false

        // Every outcome updates the visibility fields first. Errors then stop the refresh spinner
        // and show a message from a string resource, failures show the server text, and Skipped
        // only stops the spinner.
        viewModel.stateEvents.observe(viewLifecycleOwner, Observer<Outcome> { outcome ->
            viewModel.updateVisibility(outcome)
            if (outcome != null) {
                if (outcome is Outcome.StatusError) {
                    swipe_refresh.isRefreshing = false
                    viewModel.message.set(getString(outcome.status))

                } else if (outcome is Outcome.Failure) {
                    viewModel.message.set(outcome.error)
                } else if (outcome is Outcome.Skipped) {
                    swipe_refresh.isRefreshing = false
                }

            }

        })

        // The published list is copied into a mutable list for the adapter; null stays null.
        viewModel.monthItemsData.observe(viewLifecycleOwner, Observer<List<MonthItem>> { items ->
            adapter.setMonths(items?.toMutableList())
        })

        // Initial load; later pages come from the scroll listener through requestPage.
        viewModel.loadPage(1)
    }

    private fun setupListeners() {
        swipe_refresh.setOnRefreshListener(this)

        retry_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                // Retry follows the same path as a swipe refresh.
                reset()

                viewModel.reload()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    /**
     * Stores two preference strings before opening the listing screen, so they are in place when
     * that activity starts.
     */
    override fun onClickEmptyStateBtn() {
        PrefsHelper.putString(context, "offline_hub_type", "pupuk")
        PrefsHelper.putString(context, "offline_hub_type_LABEL", "Pupuk dan Pestisida")
        startActivity(Intent(activity, ListTelsaRixActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("")

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.fragment_list_order_agro, container, false
        ) as FragmentListOrderAgroBinding

        // The factory supplies the repository from InjectorUtils. ViewModelProviders keeps one
        // instance per fragment across configuration changes, so paging data survives rotation.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ListOrderAgroViewModel(InjectorUtils.provideAgroRepository()) as T
            }
        })
                .get(ListOrderAgroViewModel::class.java)
        binding.vm = viewModel

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration done in onStart.
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        reset()
        viewModel.reload()
    }

    /**
     * MAIN delivery runs the reset and reload on the UI thread, where the view state and LiveData
     * setValue calls need to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadHistory(event: AccountBalanceEvent) {
        reset()
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard stops a second registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        fun newInstance(param1: String) =
                ListOrderAgroFragment().apply {
                    arguments = Bundle().apply {
                        putString("", param1)

                    }
                }
    }


}
