/*
 * Completion action that only ends the quiz through the view model.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import io.reactivex.functions.Action

internal class QuizFinishAction(private val viewModel: RunningQuizViewModel) : Action {
    override fun run() {
        viewModel.finishQuiz()
    }
}
