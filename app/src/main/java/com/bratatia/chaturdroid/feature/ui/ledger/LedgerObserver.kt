/*
 * Appends each emitted ledger list to the adapter. It then reports the adapter's first item's
 * balance to the wallet fragment, or 0.0 when the adapter has no items.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.Ledger

class LedgerObserver(private val fragment: WalletFragment, private val ledgerAdapter: LedgerAdapter): Observer<List<Ledger>> {
    override fun onChanged(ledgers: List<Ledger>) {
        onLedgerChanged(ledgers)
    }

    private fun onLedgerChanged(ledgers: List<Ledger>) {
        this.ledgerAdapter.appendItems(ledgers)
        val currentbalance = this.ledgerAdapter.getItem(0)?.balance ?: 0.0
        fragment.showTotalBalance(currentbalance)
    }

}
