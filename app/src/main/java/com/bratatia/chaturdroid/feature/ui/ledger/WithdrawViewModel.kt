/*
 * Sends a withdraw request for a given amount and exposes its progress as a Resource stream. The
 * network call runs on the IO scheduler and results come back on the main thread.
 * ShowLoadingConsumer, SuccessConsumer and ErrorConsumer write the loading, success and error
 * states into resultLiveData in that order of events.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.network.api.Resource
import app.network.api.WithdrawApi
import com.bratatia.chaturdroid.feature.model.WithdrawPost
import com.bratatia.chaturdroid.feature.model.WithdrawResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WithdrawViewModel(
    private val withdrawApiService: WithdrawApi
) : BaseViewModel() {

    internal val TAG = "WithdrawViewModel"

    internal val resultLiveData = MutableLiveData<Resource<WithdrawResult>>()

    fun getResult() = resultLiveData

    fun requestWithdraw(amount: Double) {
        // Added to compositeDisposable so the base view model can dispose of a request that is
        // still running; the request carries a fixed transfer type.
        compositeDisposable.add(
                withdrawApiService.requestWithdraw(
                    WithdrawPost(
                        "xfer_to_paytm",
                        amount
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowLoadingConsumer(this))
                    .subscribe(SuccessConsumer(this), ErrorConsumer(this))
        )
    }
}
