/*
 * On any quiz-stream error, posts the parsed error to resultLiveData with postValue, which works
 * off the main thread, then ends the quiz.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import app.messaging.ErrorParser
import io.reactivex.functions.Consumer

internal class QuizErrorHandler(
    private val viewModel: RunningQuizViewModel,
    private val scope: Any,
    private val quizId: String
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.resultLiveData.postValue(ErrorParser.parseError(error))
        viewModel.finishQuiz()
    }
}
