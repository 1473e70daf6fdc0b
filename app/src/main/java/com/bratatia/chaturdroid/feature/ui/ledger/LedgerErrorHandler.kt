/*
 * On a failed ledger request, sets loading to false and logs the error, using the throwable's
 * toString when message is null.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

class LedgerErrorHandler(private val ledgerViewModel: LedgerViewModel): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ledgerViewModel.loading.postValue(false)
        Log2.verboseWithError(ledgerViewModel.tag, t.message ?: "$t No Message",t)
    }

}
