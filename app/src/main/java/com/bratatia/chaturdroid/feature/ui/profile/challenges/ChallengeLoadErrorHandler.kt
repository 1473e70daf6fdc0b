/*
 * Logs challenge-load failures verbosely under the view model's tag; a null message is replaced by
 * the error's string plus "No Message".
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ChallengeLoadErrorHandler(private val viewModel: ChallengesViewModel) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log2.verboseWithError(viewModel.logTag, error.message ?: "${error.toString()} No Message", error)
    }
}
