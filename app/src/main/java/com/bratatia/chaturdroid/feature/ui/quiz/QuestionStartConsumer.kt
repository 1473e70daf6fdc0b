package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.model.Question
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class QuestionStartConsumer(private val viewModel: RunningQuizViewModel,private val question: Question) : Consumer<Disposable> {

    /**
     * Runs on subscribe and resets the timer. With 7 questions and 5 still to come, questionProgress
     * becomes 2.
     */
    override fun accept(t: Disposable?) {
        viewModel.timer.value = 0L
        viewModel.currentQuestion.value = question
        viewModel.questionProgress.value = (viewModel.totalQuestions - viewModel.remainingQuestions.size)
    }

}
