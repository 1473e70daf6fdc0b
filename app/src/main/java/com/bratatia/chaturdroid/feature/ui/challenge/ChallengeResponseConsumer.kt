/*
 * Wraps each challenge response from the view model's stream in Resource.success and sets it on
 * the result LiveData, where handleChallengeState in StartingQuizActivity reads it under SUCCESS.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import io.reactivex.functions.Consumer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.RequestResponse

internal class ChallengeResponseConsumer(private val viewModel: StartingQuizViewModel) : Consumer<RequestResponse<ChallengeResponse?>> {
    override fun accept(response: RequestResponse<ChallengeResponse?>) {
        viewModel.resultLiveData.value =
            Resource.success(response)
    }
}
