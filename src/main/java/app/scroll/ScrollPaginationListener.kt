/*
 * Scroll listener that asks for the next page when a downward scroll brings the grid near its last
 * item. The loading flag blocks further requests until the adapter's item count grows past the
 * count recorded at the last request. currentPage counts the pages requested so far. reset returns
 * all counters and flags to their starting state, so the next request asks for page 2 again.
 */
package app.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPaginationListener(
        private val gridLayoutManager: GridLayoutManager,
        private val loadMoreCallback: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {

    private var firstVisibleItem = 0
    private var childCount = 0
    private var totalItemCount = 0
    /**
     * Starts as true, so the first scroll with any items only records the item count. If a
     * requested page adds no items, the flag stays true and no further pages are requested.
     */
    private var loading = true
    private var previousTotalItemCount = 0
    private val visibleThreshold = 5
    /**
     * Page 1 is assumed already loaded, so the first onLoadMore call receives 2.
     */
    private var currentPage = 1

    fun reset() {
        firstVisibleItem = 0
        childCount = 0
        totalItemCount = 0
        loading = true
        previousTotalItemCount = 0
        currentPage = 1
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls are counted; upward and horizontal-only scrolls leave all state as
        // it is.
        if (dy > 0) {
            childCount = gridLayoutManager.childCount
            totalItemCount = gridLayoutManager.itemCount
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()
            if (loading) {
                if (totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }
            }
            // request the next page once the end of the list is within visibleThreshold items
            if (!loading && totalItemCount - childCount <= firstVisibleItem + visibleThreshold) {
                // Example: with 20 items, 6 children shown and first visible position 10, 20 - 6 =
                // 14 <= 15, so page 2 is requested.
                currentPage++
                loadMoreCallback.onLoadMore(currentPage)
                loading = true
            }
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore(currentPage: Int)
    }
}
