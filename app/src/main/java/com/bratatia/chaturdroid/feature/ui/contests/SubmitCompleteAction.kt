/*
 * On completion, logs, disposes the view model's shared subscriptions, then submits a null answer
 * for the question's id, itself null when the question is null.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.ContestQuestion
import io.reactivex.functions.Action

class SubmitCompleteAction(private val viewModel: RunningContestViewModel, private val question: ContestQuestion?) : Action {
  override fun run() {
    Log2.verbose(viewModel.peekTag(), " onComplete")
    viewModel.peekDisposables().dispose()
    viewModel.submitAnswer(question?.id, null)
  }
}
