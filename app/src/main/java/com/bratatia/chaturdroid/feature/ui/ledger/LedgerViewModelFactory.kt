/*
 * Returns the one injected LedgerViewModel whenever LedgerViewModel or one of its supertypes is
 * requested, the same instance each time, and throws IllegalArgumentException for any other class.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LedgerViewModelFactory(private val ledgerViewModel: LedgerViewModel) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LedgerViewModel::class.java)) {
            return ledgerViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
