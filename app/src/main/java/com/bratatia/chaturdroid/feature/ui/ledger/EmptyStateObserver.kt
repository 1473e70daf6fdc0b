/*
 * Passes the ledger view model's empty-state flag to the adapter's setLoading, with null treated
 * as false.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer

class EmptyStateObserver(private val ledgerAdapter: LedgerAdapter) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        this.ledgerAdapter.setLoading(b ?: false)
    }

}
