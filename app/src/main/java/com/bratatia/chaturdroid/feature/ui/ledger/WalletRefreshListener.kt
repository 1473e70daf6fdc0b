/*
 * Handles a swipe-to-refresh gesture by asking the fragment's ledger view model to refetch the
 * whole money ledger.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WalletRefreshListener(val fragment: WalletFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.ledgerViewModel.fetchLedger(LedgerType.money)
    }

}
