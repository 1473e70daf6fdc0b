package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.RequestResponse
import app.network.api.Resource
import io.reactivex.functions.Consumer

internal class QuizResultHandler(
    private val viewModel: RunningQuizViewModel,
    private val scope: kotlin.f_2,
    private val quizId: String
) : Consumer<RequestResponse<QuestionResult>> {

    override fun accept(result: RequestResponse<QuestionResult>) {
        // Points accumulate across results; a null stored value or missing data counts as 0, e.g.
        // 10 stored plus 5 gives 15.
        viewModel.yourPointsLiveData.value = (viewModel.yourPointsLiveData.value ?: 0) + (result.data?.yourPoints ?: 0)
        viewModel.othersPointsLiveData.value = (viewModel.othersPointsLiveData.value ?: 0) + (result.data?.othersPoints ?: 0)
        // Posted, so observers see success only after the synchronous point updates above.
        viewModel.resultLiveData.postValue(Resource.success<RequestResponse<QuestionResult>>(result))
        viewModel.onResultReceived()
    }
}
