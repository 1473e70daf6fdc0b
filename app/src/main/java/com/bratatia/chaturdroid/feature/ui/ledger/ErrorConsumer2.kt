/*
 * Handles a failed ledger request by clearing the view model's refreshing flag and then logging
 * the error verbosely under the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ErrorConsumer2(
    private val presenter: LedgerViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        presenter.refreshing.value = false

        // Uses the throwable's string when its message is null.
        Log2.verboseWithError(presenter.tag, e.message ?: "$e No Message", e)
    }
}
