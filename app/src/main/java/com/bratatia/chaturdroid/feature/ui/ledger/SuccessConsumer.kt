/*
 * Wraps a successful withdraw response in a success resource and posts it to the view model's
 * result stream; postValue delivers it on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.WithdrawResult
import io.reactivex.functions.Consumer

internal class SuccessConsumer(private val viewModel: WithdrawViewModel) : Consumer<RequestResponse<WithdrawResult>> {

    override fun accept(t: RequestResponse<WithdrawResult>?) {
        viewModel.resultLiveData.postValue(Resource.success(t!!))
    }
}
