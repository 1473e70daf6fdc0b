package com.bratatia.chaturdroid.feature.ui.topics

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// Marks the view model as loading once a subscription starts
internal class LoadingConsumer(
    private val viewModel: TopicsViewModel
) : Consumer<Disposable> {
    /**
     * The disposable is not used. postValue lets this run on whichever thread subscribes.
     */
    override fun accept(t: Disposable?) {
        viewModel.getLoading().postValue(true)
    }
}
