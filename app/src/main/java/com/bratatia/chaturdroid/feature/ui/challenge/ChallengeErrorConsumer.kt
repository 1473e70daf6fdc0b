/*
 * Logs an error from the view model's stream and sets ErrorParser's result as the result LiveData
 * value, which StartingQuizResourceObserver forwards to the activity.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import io.reactivex.functions.Consumer
import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.application.Log2

internal class ChallengeErrorConsumer(private val viewModel: StartingQuizViewModel) : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        Log2.verboseWithError(
            viewModel.tag,
            "ERROR:",
            throwable
        )
        viewModel.resultLiveData.setValue(ErrorParser.parseError(throwable!!))
    }
}
