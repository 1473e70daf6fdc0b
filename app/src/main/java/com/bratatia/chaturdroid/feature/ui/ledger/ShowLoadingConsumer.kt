/*
 * Runs when a withdraw request is subscribed and sets the result stream to a loading resource
 * before any response comes back.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import app.network.api.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowLoadingConsumer(private val viewModel: WithdrawViewModel) :
        Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.resultLiveData.value = Resource.loading()
    }
}
