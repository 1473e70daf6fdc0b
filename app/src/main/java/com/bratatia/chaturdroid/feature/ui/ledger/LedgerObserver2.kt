/*
 * Appends each delivered batch of ledger entries to the adapter, then forwards the first item's
 * balance, or 0.0 when there is none, to the fragment's balance listener.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.Ledger

internal class LedgerObserver2(private val fragment: LedgerHistoryFragment, private val adapter: LedgerAdapter) : Observer<List<Ledger?>> {

    override fun onChanged(t: List<Ledger?>?) {
        updateLedger(t!!)
    }

    private fun updateLedger(it: List<Ledger?>) {
        adapter.appendItems(it as List<Ledger>)
        val item = adapter.getItem(0)
        val balance = item?.balance ?: 0.0
        fragment.balanceListener?.onBalanceChanged(balance)
    }
}
