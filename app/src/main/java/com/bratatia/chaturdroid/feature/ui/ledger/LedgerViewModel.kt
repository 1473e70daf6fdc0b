/*
 * Fetches coin and money ledgers from LedgerApi on the io scheduler and delivers results on the
 * main thread to consumer classes, which receive this view model and can update its LiveData and
 * cursors. fetchLedger drops every earlier subscription before loading the first page, while
 * fetchLedgerPage adds another subscription that asks for the next page from the cursor kept for
 * that ledger type.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.network.api.LedgerApi
import com.bratatia.chaturdroid.feature.model.Ledger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LedgerViewModel(private val ledgerApiService: LedgerApi): BaseViewModel(){
    val tag: String = "LedgerViewModel"

    val loading = MutableLiveData<Boolean>()

    val coinLedgers = MutableLiveData<List<Ledger>>()
    /**
     * Next-page cursor for coins, read by cursorFor when fetchLedgerPage builds its request.
     */
    var coinsCursor: String? = null

    val moneyLedgers = MutableLiveData<List<Ledger>>()
    var moneyCursor: String? = null

    /** True while a further page loads (fetchLedgerPage); the screens show it as the list's footer. */
    val refreshing = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = refreshing
    val emptyState: LiveData<Boolean> get() = refreshing
    /** The money ledger, as the wallet screen reads it. */
    val ledgers: LiveData<List<Ledger>> get() = moneyLedgers

    /**
     * Static setters for the two cursors, usable from any code that holds the view model.
     */
    companion object {
        fun setCoinsCursor(viewModel: LedgerViewModel, cursor: String?) {
            viewModel.coinsCursor = cursor
        }

        fun setMoneyCursor(viewModel: LedgerViewModel, cursor: String?) {
            viewModel.moneyCursor = cursor
        }
    }

    fun fetchLedger(type: LedgerType) {
        // clear disposes every pending request, page loads included, so no earlier request
        // delivers after this reload starts.
        disposables.clear()
        disposables.add(ledgerApiService.getLedgers(type.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReloadStartConsumer(this, type))
                .subscribe(
                        LoadMoreResultConsumer(this, type),
                        LedgerErrorHandler(this)
                ))
    }

    fun fetchLedgerPage(type: LedgerType) {
        disposables.add(ledgerApiService.getLedgers( type.toString(),cursorFor(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadingStartConsumer(this))
            .subscribe(
                RefreshResultConsumer(this,type),
                ErrorConsumer2(this)
            ))
    }

    /**
     * money uses moneyCursor; every other LedgerType falls back to coinsCursor.
     */
    private fun cursorFor(type: LedgerType) = when (type) {
        LedgerType.money -> moneyCursor
        else -> coinsCursor
    }
}
