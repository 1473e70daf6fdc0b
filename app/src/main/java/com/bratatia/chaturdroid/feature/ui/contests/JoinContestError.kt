package com.bratatia.chaturdroid.feature.ui.contests

import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

/**
 * This is the only error handler that also publishes the failure. contestResource gets the parsed
 * error, then the error is logged.
 */
internal class JoinContestError(private val viewModel: ContestsViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.loading.setValue(false)
        val contestResource = viewModel.contestResource
        contestResource.setValue(ErrorParser.parseError(t))
        Log2.verboseWithError(viewModel.tag, t.message ?: "${t.toString()} No Message", t)
    }
}
