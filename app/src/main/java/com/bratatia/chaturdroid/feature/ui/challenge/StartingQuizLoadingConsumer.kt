/*
 * Sets the result LiveData to a loading resource when it receives the stream's Disposable;
 * handleChallengeState answers by redrawing the waiting state.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.network.api.Resource

internal class StartingQuizLoadingConsumer(private val viewModel: StartingQuizViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.resultLiveData.value = Resource.loading()
    }
}
