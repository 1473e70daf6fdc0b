/*
 * When a submission stream subscribes, this consumer posts a loading Resource to the running quiz
 * view model's result data, so observers see loading before a result or error is posted.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.RequestResponse
import app.network.api.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class QuizSubmitStarter(
    private val viewModel: RunningQuizViewModel,
    private val scope: Any,
    private val quizId: String
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Runs on subscribe; postValue lets loading be set from whichever thread subscribes.
        viewModel.resultLiveData.postValue(Resource.loading<QuestionResult>())
    }
}
