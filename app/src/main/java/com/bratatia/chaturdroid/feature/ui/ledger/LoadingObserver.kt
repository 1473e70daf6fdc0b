/*
 * Mirrors the loading flag into the adapter, treating null as not loading.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer

internal class LoadingObserver(private val adapter: LedgerAdapter) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        adapter.setLoading(t == true)
    }
}
