/*
 * Handles a refresh response the same way as the page-load consumer, except that it clears the
 * refreshing flag instead of the loading flag. It stores the next cursor for the given type, and
 * non-null data replaces that type's ledger list.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import com.bratatia.chaturdroid.feature.model.Ledger
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class RefreshResultConsumer(
    private val presenter: LedgerViewModel,
    private val type: LedgerType
) : Consumer<RequestResponse<List<Ledger>>> {

    override fun accept(response: RequestResponse<List<Ledger>>) {
        presenter.refreshing.value = false

        when (type) {

            LedgerType.coin -> {
                LedgerViewModel.setCoinsCursor(presenter, response.nextCursor)
                response.data?.also { presenter.coinLedgers.value = it }
            }

            LedgerType.money -> {
                LedgerViewModel.setMoneyCursor(presenter, response.nextCursor)
                response.data?.also { presenter.moneyLedgers.value = it }
            }
        }
    }
}
