/*
 * An endless-scroll hook for the ledger list. When the base listener decides more items are
 * needed, it invokes the adapter's load-more callback, unless the adapter's refreshing flag is
 * set.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.EndlessScrollListener

internal class LoadMoreScrollListener(
    private val adapter: LedgerAdapter,
    private val layoutManager2: LinearLayoutManager,
    manager1: LinearLayoutManager
) : EndlessScrollListener(manager1) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        if (!adapter.refreshing) {
            adapter.loadMoreCallback?.invoke()
        }
    }
}
