package app.messaging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Requests the next page through onLoadMore once the last visible item comes within
 * visibleThreshold of the end. Only one request is open at a time.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private var startingPage = 0
    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Returns the largest entry, and 0 for an empty array. Staggered grids report one last
     * position per span, so [7, 9] gives 9.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        for ( i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount
        // Any other layout manager leaves the position at 0.
        when(layoutManager) {
            is StaggeredGridLayoutManager -> {
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null).let {
                    lastVisibleItemPosition = findMaxPosition(it)
                }
            }
            is GridLayoutManager -> {
                (layoutManager as GridLayoutManager).let {
                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                }
            }
            is LinearLayoutManager -> {
                (layoutManager as LinearLayoutManager).let {
                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                }
            }
        }
        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPage
            this.previousTotal = totalItemCount
            // An empty list goes back to waiting, so the first items that arrive count as a
            // finished load.
            if (totalItemCount == 0) { this.loading = true }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // This blocks repeat requests while the same threshold is still breached on later
            // scroll events.
            loading = true
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    // Resets paging back to the starting state
    fun resetState() {
        // loading true with previousTotal 0 means the next nonzero count ends the wait.
        this.currentPage = this.startingPage
        this.previousTotal = 0
        this.loading = true
    }

}
