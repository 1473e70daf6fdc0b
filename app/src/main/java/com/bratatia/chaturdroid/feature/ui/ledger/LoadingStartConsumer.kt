/*
 * Sets the view model's refreshing flag when a request is subscribed; the error and refresh-result
 * consumers clear it.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer(
    private val presenter: LedgerViewModel
) : Consumer<Disposable> {

    override fun accept(d: Disposable) {
        presenter.refreshing.value = true
    }
}
