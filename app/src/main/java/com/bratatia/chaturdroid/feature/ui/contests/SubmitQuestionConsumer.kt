/*
 * On subscribing to a question, resets time taken to zero, makes it the current question and sets
 * its number.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.model.ContestQuestion
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubmitQuestionConsumer(private val viewModel: RunningContestViewModel, private val question: ContestQuestion) : Consumer<Disposable> {
  override fun accept(disposable: Disposable) {
    viewModel.peekTimeTaken().value = 0L
    viewModel.peekCurrentQuestion().value = question
    // Counts questions already removed from the queue: 10 total with 7 remaining gives 3.
    viewModel.peekQuestionNumber().value = viewModel.peekTotalQuestions() - viewModel.peekQuestions().size
  }
}
