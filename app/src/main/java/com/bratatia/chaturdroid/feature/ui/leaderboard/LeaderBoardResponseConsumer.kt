/*
 * Handles a successful leaderboard request: loading is cleared, and the response, wrapped in
 * Resource.success, replaces the loading Resource that LoadingConsumer posted at subscription.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer
import app.network.api.Resource

internal class LeaderBoardResponseConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<RequestResponse<LeaderBoardResponse>> {
    override fun accept(response: RequestResponse<LeaderBoardResponse>?) {
        viewModel.loading.value = false
        // A null response throws here, after loading has already been handed false.
        viewModel.responseLiveData.value = Resource.success(response!!)
    }
}
