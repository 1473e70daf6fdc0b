/*
 * Mirrors the refreshing flag onto the swipe-refresh spinner, with null counting as false, and
 * resets the adapter on every change.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewIds

internal class SwipeRefreshObserver(
    private val fragment: LedgerHistoryFragment,
    private val adapter: LedgerAdapter
) : Observer<Boolean> {

    override fun onChanged(refreshing: Boolean?) {
        // requireView throws when the fragment has no view.
        val swipeRefreshLayout: SwipeRefreshLayout = fragment.requireView()
            .findViewById(ViewIds.swipe_refresh)

        swipeRefreshLayout.isRefreshing = refreshing == true
        adapter.reset()
    }
}
