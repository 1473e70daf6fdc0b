/*
 * Each pull-to-refresh gesture asks the fragment's ledger view model to fetch the coin ledger
 * again.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: LedgerHistoryFragment) :
        SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.ledgerViewModel.fetchLedger(LedgerType.coin)
    }
}
