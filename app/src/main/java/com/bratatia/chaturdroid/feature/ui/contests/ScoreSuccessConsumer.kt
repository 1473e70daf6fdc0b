/*
 * On a successful score request, clears loading and publishes the response's data to contestScore.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.model.ContestScore
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class ScoreSuccessConsumer(private val viewModel: ContestsViewModel) : Consumer<RequestResponse<ContestScore>> {

    override fun accept(t: RequestResponse<ContestScore>) {
        viewModel.loading.setValue(false)
        viewModel.contestScore.setValue(t.data)
    }
}
