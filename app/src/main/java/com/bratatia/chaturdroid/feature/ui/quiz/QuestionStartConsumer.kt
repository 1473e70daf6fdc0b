package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.model.Question
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class QuestionStartConsumer(private val viewModel: RunningQuizViewModel,private val question: Question) : Consumer<Disposable> {

    /**
     * Runs on subscribe and resets the timer. With 7 questions and 2 answered, questionsRemaining
     * becomes 5.
     */
    override fun accept(t: Disposable?) {
        viewModel.timer.value = 0
        viewModel.currentQuestion.value = question
        viewModel.questionsRemaining.value = (viewModel.questionCount - viewModel.answeredQuestions.size)
    }

}
