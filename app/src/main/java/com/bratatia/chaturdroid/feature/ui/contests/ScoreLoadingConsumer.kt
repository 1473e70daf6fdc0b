/*
 * Sets the view model's loading flag when a contest score request is subscribed.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ScoreLoadingConsumer(private val viewModel: ContestsViewModel): Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.loading.setValue(true)
    }
}
