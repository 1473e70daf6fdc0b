/*
 * Handles a successful answer submission by posting a success resource that wraps the server
 * response to the view model's result state, then asking the view model for the next question.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

class SubmitResultConsumer(private val viewModel: RunningContestViewModel, private val answer: String?, private val questionText: String?) : Consumer<RequestResponse<Any>> {
  override fun accept(response: RequestResponse<Any>) {
    // Success is recorded before moving on to the next question.
    viewModel.peekResultState().postValue(Resource.success(response))
    viewModel.askNextQuestion()
  }
}
