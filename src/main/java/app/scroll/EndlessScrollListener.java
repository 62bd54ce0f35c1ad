package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Requests the next page once the last visible item comes within visibleThreshold positions of the
 * end of the list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotalItemCount = 0;
    public boolean loading = true;
    public int startingPageIndex = 0;
    public boolean firstItemVisible = false;
    public int scrollDy = 0;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold counts items, so it is scaled by span count: 5 with 3 spans gives 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int findMaxPosition(int[] lastPositions) {
        // Returns 0 for an empty array; otherwise the first entry seeds max, so [-1, 7, 4] gives
        // 7.
        int max = 0;
        for (int i = 0; i < lastPositions.length; i++) {
            if (i == 0) {
                max = lastPositions[i];
            } else if (lastPositions[i] > max) {
                max = lastPositions[i];
            }
        }
        return max;
    }

    // Reset listener state
    public void reset() {
        // Call this when the list is cleared or replaced. Without it, previousTotalItemCount stays
        // above the new count and loading never clears.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.firstItemVisible = false;
    }

    // Handle scroll event, paging trigger, and stores scrolling position
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        scrollDy = dy;
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one position per span, and this branch never calls
            // onFirstItemVisible.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            // This test must come before LinearLayoutManager because GridLayoutManager is a
            // subclass of it.
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstItemVisible = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            onFirstItemVisible(firstItemVisible);
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstItemVisible = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            onFirstItemVisible(firstItemVisible);
        }

        // If it's still loading and the item count has grown, we conclude
        // it has finished loading and remember the new total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            // loading starts true, so the first growth only records the count. If a load adds no
            // items, loading stays true and no further page is requested until reset().
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // With 20 items and a threshold of 5, this fires once the last visible position
            // reaches 16 (16 + 5 > 20).
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Set after onLoadMore, so a second page is not requested before the item count grows.
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    // Actions for first item visible
    public abstract void onFirstItemVisible(boolean firstItemVisible);

    public void setStartingPageIndex(int startingPageIndex) {
        this.startingPageIndex = startingPageIndex;
    }

    /**
     * Replaces the span-scaled value set by the grid constructor.
     */
    public void setVisibleThreshold(int threshold) {
        this.visibleThreshold = threshold;
    }

    public int getScrollDy() {
        return scrollDy;
    }
}
