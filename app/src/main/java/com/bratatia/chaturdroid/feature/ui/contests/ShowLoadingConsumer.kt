/*
 * Sets the view model's loading flag to true for each Disposable received, ignoring the Disposable
 * itself.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

internal class ShowLoadingConsumer(private val viewModel: ContestsViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
       viewModel.loading.value = true
    }
}
