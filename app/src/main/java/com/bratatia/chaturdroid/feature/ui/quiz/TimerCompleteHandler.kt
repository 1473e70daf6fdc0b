/*
 * Runs when a question's timer completes, logging it and then saving a null answer for that
 * question.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Question
import io.reactivex.functions.Action

internal class TimerCompleteHandler(
    private val viewModel: RunningQuizViewModel,
    private val question: Question?
) : Action {

    override fun run() {
        Log2.info(viewModel.tag, " onComplete")
        // A null question passes a null id.
        viewModel.saveAnswer(question?.id, null)
    }
}
