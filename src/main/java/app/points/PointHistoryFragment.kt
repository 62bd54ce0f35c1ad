/*
 * Shows the user's point history in a vertical RecyclerView and pages in more as the list is
 * scrolled. The fragment creates its own PointHistoryViewModel, passing itself as HistoryListener,
 * and binds it to the layout. Each loaded batch arrives in onHistoryLoaded, which hands it to the
 * adapter, while EndlessScrollListener calls viewModel.loadHistory for further pages.
 */
package app.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PointHistoryAdapter
import app.databinding2.PointHistoryBinding
import app.scroll.EndlessScrollListener
import app.viewmodel.PointHistoryViewModel
import com.dallarel.android.R
import com.dallarel.android.model.PointHistory
import timber.log.Timber

class PointHistoryFragment : Fragment(), PointHistoryViewModel.HistoryListener {

    private lateinit var binding: PointHistoryBinding
    private lateinit var viewModel: PointHistoryViewModel

    private lateinit var scrollListener: EndlessScrollListener

    /**
     * Relies on binding being set in onCreateView, since a call before that throws
     * UninitializedPropertyAccessException. A missing adapter is skipped, and an adapter of
     * another type throws ClassCastException.
     */
    override fun onHistoryLoaded(history: List<PointHistory.Data.History>) {
        (binding.listView.adapter as PointHistoryAdapter?)?.setHistories(history)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_history, container, false)
        viewModel = PointHistoryViewModel(requireContext(), this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has inflated binding, so listView exists here and the adapter is
        // in place before any history is delivered to it.
        setupRecyclerView(binding.listView)
    }

    private fun setupRecyclerView(view: RecyclerView) {
        view.adapter = PointHistoryAdapter()
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view.layoutManager = linearLayoutManager

        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onFirstItemVisible(firstItemVisible: Boolean) {
            }

            // page and totalItemsCount are ignored, so which page comes next is left entirely to
            // loadHistory.
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                Timber.d("Load More")
                viewModel.loadHistory()
            }
        }

        view.addOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
