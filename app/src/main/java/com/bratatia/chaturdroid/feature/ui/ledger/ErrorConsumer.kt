/*
 * Handles a failed withdraw request: ErrorParser turns the throwable into a resource, which is set
 * on the view model's result stream and then logged.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.WithdrawResult
import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val viewModel: WithdrawViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        val resource = ErrorParser.parseError<WithdrawResult>(t!!)
        viewModel.resultLiveData.value = resource
        // Uses the throwable's own string when it carries no message.
        Log2.verboseWithError(viewModel.TAG, t.message
                ?: "$t No Message", t)
    }
}
