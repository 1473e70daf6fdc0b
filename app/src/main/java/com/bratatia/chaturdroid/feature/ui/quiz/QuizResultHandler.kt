/*
 * Handles each answered-question response by adding both sides' points to the running totals,
 * posting the response as a success, and then advancing to the next question.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.RequestResponse
import app.network.api.Resource
import io.reactivex.functions.Consumer

internal class QuizResultHandler(
    private val viewModel: RunningQuizViewModel,
    private val scope: Any,
    private val quizId: String
) : Consumer<RequestResponse<QuestionResult>> {

    override fun accept(result: RequestResponse<QuestionResult>) {
        // A missing total or missing points count as 0; for example, a total of 30 plus null
        // yourPoints stays 30.
        viewModel.selfPoints.value = (viewModel.selfPoints.value ?: 0) + (result.data?.yourPoints ?: 0)
        viewModel.opponentPoints.value = (viewModel.opponentPoints.value ?: 0) + (result.data?.othersPoints ?: 0)
        viewModel.resultLiveData.postValue(Resource.success(result))
        viewModel.advance()
    }
}
