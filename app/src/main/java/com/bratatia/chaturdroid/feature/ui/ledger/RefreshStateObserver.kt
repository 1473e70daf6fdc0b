/*
 * Mirrors the ledger loading flag onto the swipe-refresh spinner, with null counting as false. It
 * resets the adapter on every change, whether loading started or stopped.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewIds

class RefreshStateObserver(private val fragment: WalletFragment, private val ledgerAdapter: LedgerAdapter): Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).apply {
            isRefreshing = b ?: false
        }
        this.ledgerAdapter.reset()

    }

}
