package com.bratatia.chaturdroid.feature.ui.notifications

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.application.Log2
import app.messaging.EndlessScrollListener

/**
 * Asks the fragment for the next page of notifications when the scroll listener wants more.
 */
class PageLoadListener(
    private val fragment:NotificationsFragment,
    private val layoutManager4: LinearLayoutManager,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {
    /**
     * The page number is passed straight through; loadPage turns it into an offset of 20 items per
     * page.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        Log2.debug("TAG", "LoadPAge:$page")
        fragment.loadPage(page)
    }
}
