/*
 * On subscription to a reload, clears the stored cursor for the given type and empties that type's
 * ledger list, so paging begins again without a cursor. It then raises the loading flag.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ReloadStartConsumer(
    private val presenter: LedgerViewModel,
    private val type: LedgerType
) : Consumer<Disposable> {

    override fun accept(d: Disposable) {

        when (type) {

            LedgerType.coin -> {
                LedgerViewModel.setCoinsCursor(presenter, null)
                presenter.coinLedgers.value = emptyList()
            }

            LedgerType.money -> {
                LedgerViewModel.setMoneyCursor(presenter, null)
                presenter.moneyLedgers.value = emptyList()
            }
        }

        presenter.loading.value = true
    }
}
