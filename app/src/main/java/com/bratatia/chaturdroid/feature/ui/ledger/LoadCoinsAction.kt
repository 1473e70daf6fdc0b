/*
 * A no-argument callback that asks the fragment's view model to fetch a coin ledger page.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

internal class LoadCoinsAction(
    private val fragment: LedgerHistoryFragment
) : (() -> Unit) {

    override fun invoke() {
        requestCoins()
    }

    private fun requestCoins() {
        fragment.ledgerViewModel.fetchLedgerPage(LedgerType.coin)
    }
}
