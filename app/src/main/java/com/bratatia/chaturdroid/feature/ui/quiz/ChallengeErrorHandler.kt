/*
 * Records any throwable it receives as a verbose log entry under the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ChallengeErrorHandler(
    private val viewModel: RunningQuizViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // A throwable without a message logs its own text plus a marker, with the throwable
        // attached.
        Log2.verboseWithError(
            viewModel.tag,
            e.message ?: "$e No Message",
            e
        )
    }
}
