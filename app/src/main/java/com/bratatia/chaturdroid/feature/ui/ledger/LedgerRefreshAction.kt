/*
 * Acts as the adapter's load-more callback, asking the fragment's ledger view model to fetch a
 * money ledger page.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

class LedgerRefreshAction(private val fragment: WalletFragment) : () -> Unit {
    override fun invoke() {
        invokeRefresh()
    }

    private fun invokeRefresh() {
        fragment.ledgerViewModel.fetchLedgerPage(LedgerType.money)
    }
}
