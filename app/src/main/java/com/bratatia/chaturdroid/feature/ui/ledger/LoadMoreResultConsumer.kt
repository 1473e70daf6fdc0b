/*
 * Handles a successful ledger page response. It clears the loading flag, stores the response's
 * next cursor for the given type, and publishes the page data to that type's ledger list.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import com.bratatia.chaturdroid.feature.model.Ledger
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class LoadMoreResultConsumer(
    private val presenter: LedgerViewModel,
    private val type: LedgerType
) : Consumer<RequestResponse<List<Ledger>>> {

    override fun accept(response: RequestResponse<List<Ledger>>) {
        presenter.loading.value = false

        when (type) {

            LedgerType.coin -> {
                LedgerViewModel.setCoinsCursor(presenter, response.nextCursor)
                // A null data field leaves the current list untouched, but the cursor is still
                // updated.
                response.data?.also { presenter.coinLedgers.value = it }
            }

            LedgerType.money -> {
                LedgerViewModel.setMoneyCursor(presenter, response.nextCursor)
                response.data?.also { presenter.moneyLedgers.value = it }
            }
        }
    }
}
