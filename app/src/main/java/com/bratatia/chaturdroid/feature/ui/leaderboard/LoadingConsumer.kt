/*
 * Runs on subscription and marks the response as loading; the Disposable it receives is ignored.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.network.api.Resource

internal class LoadingConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.responseLiveData.value = Resource.loading()
    }
}
